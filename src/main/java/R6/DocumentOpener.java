package R6;

/**
 * Graph-only: built by DocumentOpener_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentOpener {
    private final Object documentStore;
    private final Object timeSource;
    private final Object documentCache;
    private final Object documentStore2;

    public DocumentOpener(Object documentStore, Object timeSource, Object documentCache, Object documentStore2) {
        this.documentStore = documentStore;
        this.timeSource = timeSource;
        this.documentCache = documentCache;
        this.documentStore2 = documentStore2;
    }
}

package R6;

/**
 * Graph-only: built by DocumentCache_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentCache {
    private final Object documentStore;

    public DocumentCache(Object documentStore) {
        this.documentStore = documentStore;
    }
}

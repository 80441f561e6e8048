package R6;

/**
 * Graph-only: built by DocumentExporter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentExporter {
    private final Object documentStore;

    public DocumentExporter(Object documentStore) {
        this.documentStore = documentStore;
    }
}

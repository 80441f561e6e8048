package R6;

/**
 * Graph-only: built by DocumentPrinter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentPrinter {
    private final Object documentStore;

    public DocumentPrinter(Object documentStore) {
        this.documentStore = documentStore;
    }
}

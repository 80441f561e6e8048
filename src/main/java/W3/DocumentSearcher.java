package W3;

/**
 * Graph-only: built by DocumentSearcher_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentSearcher {
    private final Object searchIndex;

    public DocumentSearcher(Object searchIndex) {
        this.searchIndex = searchIndex;
    }
}

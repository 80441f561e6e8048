package W3;

/**
 * Graph-only: built by PageSearcher_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class PageSearcher {
    private final Object searchIndex;

    public PageSearcher(Object searchIndex) {
        this.searchIndex = searchIndex;
    }
}

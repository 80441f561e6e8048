package W3;

/**
 * Graph-only: built by BookmarkSearcher_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class BookmarkSearcher {
    private final Object searchIndex;

    public BookmarkSearcher(Object searchIndex) {
        this.searchIndex = searchIndex;
    }
}

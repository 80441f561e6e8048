package W3;

/**
 * Graph-only: built by FileSearcher_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class FileSearcher {
    private final Object searchIndex;
    private final Object fileStorage;

    public FileSearcher(Object searchIndex, Object fileStorage) {
        this.searchIndex = searchIndex;
        this.fileStorage = fileStorage;
    }
}

package B5;

/**
 * Graph-only: built by SearchPreviewLoader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SearchPreviewLoader {
    private final Object stringResolver;
    private final Object connectivity;
    private final Object dispatcher;
    private final Object fileStorage;

    public SearchPreviewLoader(Object stringResolver, Object connectivity, Object dispatcher, Object fileStorage) {
        this.stringResolver = stringResolver;
        this.connectivity = connectivity;
        this.dispatcher = dispatcher;
        this.fileStorage = fileStorage;
    }
}

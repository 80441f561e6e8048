package app.fileviewer.render;

/**
 * Graph-only: built by SearchCoordinator_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SearchCoordinator {
    private final Object timeSource;
    private final Object searchResultMapper;
    private final Object annotationSync;
    private final Object userRepository;

    public SearchCoordinator(Object timeSource, Object searchResultMapper, Object annotationSync, Object userRepository) {
        this.timeSource = timeSource;
        this.searchResultMapper = searchResultMapper;
        this.annotationSync = annotationSync;
        this.userRepository = userRepository;
    }
}

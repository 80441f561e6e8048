package localstore;

/**
 * Graph-only: built by AnnotationReader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AnnotationReader {
    private final Object database;
    private final Object annotationRepository;
    private final Object ioDispatcher;

    public AnnotationReader(Object database, Object annotationRepository, Object ioDispatcher) {
        this.database = database;
        this.annotationRepository = annotationRepository;
        this.ioDispatcher = ioDispatcher;
    }
}

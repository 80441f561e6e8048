package app.comments2;

/**
 * Graph-only: built by AnnotationSync_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AnnotationSync {
    private final Object annotationRepository;
    private final Object syncState;

    public AnnotationSync(Object annotationRepository, Object syncState) {
        this.annotationRepository = annotationRepository;
        this.syncState = syncState;
    }
}

package localstore;

/**
 * Graph-only: built by AnnotationObserver_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AnnotationObserver {
    private final Object annotationRepository;

    public AnnotationObserver(Object annotationRepository) {
        this.annotationRepository = annotationRepository;
    }
}

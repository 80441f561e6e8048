/*
 * Holds nine injected dependencies as plain Object references. The class has no methods, so the
 * constructor writes each field once and nothing in this class reads them.
 */
package meetingroom;

/**
 * Graph-only: built by AnnotationManager_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AnnotationManager {
    private final Object annotationMapper;
    private final Object annotationRepository;
    private final Object fileDownloader;
    private final Object annotationReader;
    private final Object meetingLoader;
    private final Object annotationWriter;
    private final Object annotationObserver;
    private final Object meetingContext;
    private final Object eventTracker;

    /**
     * Parameters arrive in the same order in which AnnotationManager_Factory.get() passes its
     * provider values. Every type is Object, so the compiler cannot catch two arguments given in
     * the wrong order.
     */
    public AnnotationManager(Object annotationMapper, Object annotationRepository, Object fileDownloader, Object annotationReader, Object meetingLoader, Object annotationWriter, Object annotationObserver, Object meetingContext, Object eventTracker) {
        this.annotationMapper = annotationMapper;
        this.annotationRepository = annotationRepository;
        this.fileDownloader = fileDownloader;
        this.annotationReader = annotationReader;
        this.meetingLoader = meetingLoader;
        this.annotationWriter = annotationWriter;
        this.annotationObserver = annotationObserver;
        this.meetingContext = meetingContext;
        this.eventTracker = eventTracker;
    }
}

/*
 * Implements Dagger's Factory contract for AnnotationManager. The constructor stores nine
 * providers, and each get() pulls one value from every provider and passes them by position to the
 * AnnotationManager constructor. The factory keeps no instance of its own, so whether two managers
 * share a dependency depends only on what each provider returns.
 */
package meetingroom;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AnnotationManager on every get() from the current values of its providers.
 */
public final class AnnotationManager_Factory implements Factory<AnnotationManager> {
    /**
     * The providers are raw, so their values reach the constructor as Object with no cast. Any
     * value, null included, is passed on without a check.
     */
    private final Provider annotationMapperProvider;
    private final Provider annotationRepositoryProvider;
    private final Provider fileDownloaderProvider;
    private final Provider annotationReaderProvider;
    private final Provider meetingLoaderProvider;
    private final Provider annotationWriterProvider;
    private final Provider annotationObserverProvider;
    private final Provider meetingContextProvider;
    private final Provider eventTrackerProvider;

    public AnnotationManager_Factory(Provider annotationMapperProvider, Provider annotationRepositoryProvider, Provider fileDownloaderProvider, Provider annotationReaderProvider, Provider meetingLoaderProvider, Provider annotationWriterProvider, Provider annotationObserverProvider, Provider meetingContextProvider, Provider eventTrackerProvider) {
        this.annotationMapperProvider = annotationMapperProvider;
        this.annotationRepositoryProvider = annotationRepositoryProvider;
        this.fileDownloaderProvider = fileDownloaderProvider;
        this.annotationReaderProvider = annotationReaderProvider;
        this.meetingLoaderProvider = meetingLoaderProvider;
        this.annotationWriterProvider = annotationWriterProvider;
        this.annotationObserverProvider = annotationObserverProvider;
        this.meetingContextProvider = meetingContextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Arguments are evaluated left to right, so the providers are called in field order. If one
     * throws, no manager is built and the providers after it are not called.
     */
    @Override
    public AnnotationManager get() {
        return new AnnotationManager(annotationMapperProvider.get(), annotationRepositoryProvider.get(), fileDownloaderProvider.get(), annotationReaderProvider.get(), meetingLoaderProvider.get(), annotationWriterProvider.get(), annotationObserverProvider.get(), meetingContextProvider.get(), eventTrackerProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order. Each call returns a
     * new factory holding the given providers, with no caching.
     */
    public static AnnotationManager_Factory create(Provider annotationMapperProvider, Provider annotationRepositoryProvider, Provider fileDownloaderProvider, Provider annotationReaderProvider, Provider meetingLoaderProvider, Provider annotationWriterProvider, Provider annotationObserverProvider, Provider meetingContextProvider, Provider eventTrackerProvider) {
        return new AnnotationManager_Factory(annotationMapperProvider, annotationRepositoryProvider, fileDownloaderProvider, annotationReaderProvider, meetingLoaderProvider, annotationWriterProvider, annotationObserverProvider, meetingContextProvider, eventTrackerProvider);
    }
}

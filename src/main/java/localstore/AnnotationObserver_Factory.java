package localstore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AnnotationObserver on every get() from the current values of its providers.
 */
public final class AnnotationObserver_Factory implements Factory<AnnotationObserver> {
    private final Provider annotationRepositoryProvider;

    public AnnotationObserver_Factory(Provider annotationRepositoryProvider) {
        this.annotationRepositoryProvider = annotationRepositoryProvider;
    }

    @Override
    public AnnotationObserver get() {
        return new AnnotationObserver(annotationRepositoryProvider.get());
    }

    public static AnnotationObserver_Factory create(Provider annotationRepositoryProvider) {
        return new AnnotationObserver_Factory(annotationRepositoryProvider);
    }
}

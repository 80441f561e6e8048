/*
 * Passes through whatever its provider returns: get() casts it to AnnotationManager, so any other
 * type throws ClassCastException, and whether calls share one manager depends only on that
 * provider.
 */
package annotationsui;

import dagger.internal.Factory;
import javax.inject.Provider;
import meetingroom.AnnotationManager;

/**
 * Graph-only: hands on the AnnotationManager that its provider builds.
 */
public final class AnnotationsBinding implements Factory<AnnotationManager> {
    private final Provider annotationManagerProvider;

    public AnnotationsBinding(Provider annotationManagerProvider) {
        this.annotationManagerProvider = annotationManagerProvider;
    }

    @Override
    public AnnotationManager get() {
        return (AnnotationManager) annotationManagerProvider.get();
    }

    public static AnnotationsBinding create(Provider annotationManagerProvider) {
        return new AnnotationsBinding(annotationManagerProvider);
    }
}

/*
 * Dagger factory for AnnotationSync: both providers are raw, so their values reach the constructor
 * as Object with no casts.
 */
package app.comments2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AnnotationSync on every get() from the current values of its providers.
 */
public final class AnnotationSync_Factory implements Factory<AnnotationSync> {
    private final Provider annotationRepositoryProvider;
    private final Provider syncStateProvider;

    public AnnotationSync_Factory(Provider annotationRepositoryProvider, Provider syncStateProvider) {
        this.annotationRepositoryProvider = annotationRepositoryProvider;
        this.syncStateProvider = syncStateProvider;
    }

    @Override
    public AnnotationSync get() {
        // Calls the constructor directly, since this factory has no newInstance; the repository
        // provider is read before the sync state.
        return new AnnotationSync(annotationRepositoryProvider.get(), syncStateProvider.get());
    }

    /**
     * Only stores the providers; nothing is read until get().
     */
    public static AnnotationSync_Factory create(Provider annotationRepositoryProvider, Provider syncStateProvider) {
        return new AnnotationSync_Factory(annotationRepositoryProvider, syncStateProvider);
    }
}

/*
 * Supplies AnnotationReader instances to the dependency graph by holding three providers and
 * reading each of them again inside every get(). Two get() calls therefore yield two distinct
 * readers, which share whatever objects the providers themselves return.
 */
package localstore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AnnotationReader on every get() from the current values of its providers.
 */
public final class AnnotationReader_Factory implements Factory<AnnotationReader> {
    private final Provider databaseProvider;
    private final Provider annotationRepositoryProvider;
    private final Provider ioDispatcherProvider;

    public AnnotationReader_Factory(Provider databaseProvider, Provider annotationRepositoryProvider, Provider ioDispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.annotationRepositoryProvider = annotationRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public AnnotationReader get() {
        // The providers are read left to right to match the database, repository, dispatcher
        // parameters, and since all of them are Object, a swap would not be caught at compile
        // time.
        return new AnnotationReader(databaseProvider.get(), annotationRepositoryProvider.get(), ioDispatcherProvider.get());
    }

    public static AnnotationReader_Factory create(Provider databaseProvider, Provider annotationRepositoryProvider, Provider ioDispatcherProvider) {
        return new AnnotationReader_Factory(databaseProvider, annotationRepositoryProvider, ioDispatcherProvider);
    }
}

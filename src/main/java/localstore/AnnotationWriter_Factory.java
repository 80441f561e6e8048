/*
 * Supplies AnnotationWriter instances from a database provider and a dispatcher provider. The
 * providers are stored at construction and read only inside get(), so every call yields a fresh
 * writer built from their current values.
 */
package localstore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AnnotationWriter on every get() from the current values of its providers.
 */
public final class AnnotationWriter_Factory implements Factory<AnnotationWriter> {
    private final Provider databaseProvider;
    private final Provider ioDispatcherProvider;

    public AnnotationWriter_Factory(Provider databaseProvider, Provider ioDispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public AnnotationWriter get() {
        // No cast is needed here because both constructor parameters are Object.
        return new AnnotationWriter(databaseProvider.get(), ioDispatcherProvider.get());
    }

    public static AnnotationWriter_Factory create(Provider databaseProvider, Provider ioDispatcherProvider) {
        return new AnnotationWriter_Factory(databaseProvider, ioDispatcherProvider);
    }
}

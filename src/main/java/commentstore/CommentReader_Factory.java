/*
 * Keeps a database provider and an IO dispatcher provider. Each get() reads both once and builds a
 * new CommentReader from them, database first; create() wraps the constructor, and no reader is
 * cached.
 */
package commentstore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CommentReader on every get() from the current values of its providers.
 */
public final class CommentReader_Factory implements Factory<CommentReader> {
    private final Provider databaseProvider;
    private final Provider ioDispatcherProvider;

    public CommentReader_Factory(Provider databaseProvider, Provider ioDispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public CommentReader get() {
        // The constructor takes Object, so no cast narrows either value.
        return new CommentReader(databaseProvider.get(), ioDispatcherProvider.get());
    }

    public static CommentReader_Factory create(Provider databaseProvider, Provider ioDispatcherProvider) {
        return new CommentReader_Factory(databaseProvider, ioDispatcherProvider);
    }
}

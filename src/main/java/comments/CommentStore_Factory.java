/*
 * Stores three providers and, on every get(), asks each once and hands the values to a new
 * CommentStore in the order database, IO dispatcher, visibility. create() just forwards to the
 * constructor, and no instance is kept between calls.
 */
package comments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CommentStore on every get() from the current values of its providers.
 */
public final class CommentStore_Factory implements Factory<CommentStore> {
    private final Provider databaseProvider;
    private final Provider ioDispatcherProvider;
    private final Provider commentVisibilityProvider;

    public CommentStore_Factory(Provider databaseProvider, Provider ioDispatcherProvider, Provider commentVisibilityProvider) {
        this.databaseProvider = databaseProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.commentVisibilityProvider = commentVisibilityProvider;
    }

    @Override
    public CommentStore get() {
        // The providers are read left to right, so the database provider runs before the
        // dispatcher and visibility providers.
        return new CommentStore(databaseProvider.get(), ioDispatcherProvider.get(), commentVisibilityProvider.get());
    }

    public static CommentStore_Factory create(Provider databaseProvider, Provider ioDispatcherProvider, Provider commentVisibilityProvider) {
        return new CommentStore_Factory(databaseProvider, ioDispatcherProvider, commentVisibilityProvider);
    }
}

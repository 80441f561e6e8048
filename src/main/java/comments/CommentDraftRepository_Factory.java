/*
 * Holds two providers and, on each get(), takes one value from each and passes them in order to
 * the CommentDraftRepository constructor. create() is the static way to get a factory, and nothing
 * is cached, so two get() calls give two repositories.
 */
package comments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CommentDraftRepository on every get() from the current values of its providers.
 */
public final class CommentDraftRepository_Factory implements Factory<CommentDraftRepository> {
    private final Provider commentReaderProvider;
    private final Provider commentVisibilityProvider;

    public CommentDraftRepository_Factory(Provider commentReaderProvider, Provider commentVisibilityProvider) {
        this.commentReaderProvider = commentReaderProvider;
        this.commentVisibilityProvider = commentVisibilityProvider;
    }

    @Override
    public CommentDraftRepository get() {
        // Reader goes first and visibility second; the constructor takes both as Object, so no
        // cast catches a swapped order.
        return new CommentDraftRepository(commentReaderProvider.get(), commentVisibilityProvider.get());
    }

    public static CommentDraftRepository_Factory create(Provider commentReaderProvider, Provider commentVisibilityProvider) {
        return new CommentDraftRepository_Factory(commentReaderProvider, commentVisibilityProvider);
    }
}

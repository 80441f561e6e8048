/*
 * Builds CommentReactions instances from a CommentsApi provider and an AddQuickReactionUseCase
 * provider. get resolves both again on each call, so every CommentReactions receives whatever use
 * case the provider hands out at that moment. create and newInstance are the entry points for the
 * graph and for direct callers.
 */
package reactions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CommentReactions from its 2 providers; each get() asks them again for a new one.
 */
public final class CommentReactions_Factory implements Factory {
    private final Provider commentsApiProvider;
    private final Provider addQuickReactionProvider;

    public CommentReactions_Factory(Provider commentsApiProvider, Provider addQuickReactionProvider) {
        this.commentsApiProvider = commentsApiProvider;
        this.addQuickReactionProvider = addQuickReactionProvider;
    }

    @Override
    public reactions.CommentReactions get() {
        // The casts fail with ClassCastException if either provider yields another type.
        return newInstance((app.comments2.CommentsApi) commentsApiProvider.get(), (reactions.AddQuickReactionUseCase) addQuickReactionProvider.get());
    }

    public static CommentReactions_Factory create(Provider commentsApiProvider, Provider addQuickReactionProvider) {
        return new CommentReactions_Factory(commentsApiProvider, addQuickReactionProvider);
    }

    public static reactions.CommentReactions newInstance(app.comments2.CommentsApi commentsApi, reactions.AddQuickReactionUseCase addQuickReaction) {
        return new reactions.CommentReactions(commentsApi, addQuickReaction);
    }
}

package comments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CommentSender on every get() from the current values of its providers.
 */
public final class CommentSender_Factory implements Factory<CommentSender> {
    private final Provider commentWriterProvider;

    public CommentSender_Factory(Provider commentWriterProvider) {
        this.commentWriterProvider = commentWriterProvider;
    }

    @Override
    public CommentSender get() {
        return new CommentSender(commentWriterProvider.get());
    }

    public static CommentSender_Factory create(Provider commentWriterProvider) {
        return new CommentSender_Factory(commentWriterProvider);
    }
}

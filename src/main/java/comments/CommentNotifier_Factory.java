/*
 * Keeps two providers and turns each get() into a new CommentNotifier built from one value of
 * each, dispatchers first; create() only wraps the constructor.
 */
package comments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CommentNotifier on every get() from the current values of its providers.
 */
public final class CommentNotifier_Factory implements Factory<CommentNotifier> {
    private final Provider dispatchersProvider;
    private final Provider commentNotificationProvider;

    public CommentNotifier_Factory(Provider dispatchersProvider, Provider commentNotificationProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.commentNotificationProvider = commentNotificationProvider;
    }

    @Override
    public CommentNotifier get() {
        // Both values are typed Object here, so whatever the providers return is accepted without
        // a cast.
        return new CommentNotifier(dispatchersProvider.get(), commentNotificationProvider.get());
    }

    public static CommentNotifier_Factory create(Provider dispatchersProvider, Provider commentNotificationProvider) {
        return new CommentNotifier_Factory(dispatchersProvider, commentNotificationProvider);
    }
}

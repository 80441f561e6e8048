/*
 * Dagger Factory for the stateless CommentViewFactory. A single Factory instance is shared through
 * a lazily loaded holder class, while get() still returns a new CommentViewFactory on every call.
 */
package app.comments2;

import dagger.internal.Factory;

public final class CommentViewFactoryProvider implements Factory {

    // Holds the shared instance, created on first access.
    private static abstract class InstanceHolder {
        private static final CommentViewFactoryProvider INSTANCE = new CommentViewFactoryProvider();
    }

    public static CommentViewFactoryProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommentViewFactory newInstance() {
        return new CommentViewFactory();
    }

    @Override
    public CommentViewFactory get() {
        return newInstance();
    }
}

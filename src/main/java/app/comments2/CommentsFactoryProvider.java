/*
 * Dagger Factory for the dependency-free CommentEditorFactory. The Factory itself is one shared
 * instance held in a lazily loaded nested class, and each get() creates a new
 * CommentEditorFactory.
 */
package app.comments2;

import dagger.internal.Factory;

import ch.velsator.boardroom.feature.comments.CommentEditorFactory;

public final class CommentsFactoryProvider implements Factory {

    // Holds the shared instance, created on first access.
    private static abstract class InstanceHolder {
        private static final CommentsFactoryProvider INSTANCE = new CommentsFactoryProvider();
    }

    public static CommentsFactoryProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommentEditorFactory newInstance() {
        return new CommentEditorFactory();
    }

    @Override
    public CommentEditorFactory get() {
        return newInstance();
    }
}

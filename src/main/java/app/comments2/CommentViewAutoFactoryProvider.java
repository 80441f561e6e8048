/*
 * Dagger Factory producing CommentViewAutoFactory. It hands over the provider itself rather than
 * its value, so the ModelCreator is resolved later, once per holder created.
 */
package app.comments2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentViewAutoFactoryProvider implements Factory {
    private final Provider layoutProvider;

    public CommentViewAutoFactoryProvider(Provider layoutProvider) {
        this.layoutProvider = layoutProvider;
    }

    public static CommentViewAutoFactoryProvider create(Provider layoutProvider) {
        return new CommentViewAutoFactoryProvider(layoutProvider);
    }

    public static CommentViewAutoFactory newInstance(Provider layoutProvider) {
        return new CommentViewAutoFactory(layoutProvider);
    }

    @Override
    public CommentViewAutoFactory get() {
        return newInstance(this.layoutProvider);
    }
}

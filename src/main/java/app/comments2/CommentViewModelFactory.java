/*
 * Dagger Factory that builds a CommentItemBuilder around an EmptyStateController taken from
 * stateProvider each time get() runs. newInstance lets callers supply the controller directly.
 */
package app.comments2;

import dagger.internal.Factory;

import app.emptystate.EmptyStateController;

import ch.velsator.boardroom.feature.comments.CommentItemBuilder;

import javax.inject.Provider;

public final class CommentViewModelFactory implements Factory {
    private final Provider stateProvider;

    public CommentViewModelFactory(Provider stateProvider) {
        this.stateProvider = stateProvider;
    }

    public static CommentViewModelFactory create(Provider stateProvider) {
        return new CommentViewModelFactory(stateProvider);
    }

    public static CommentItemBuilder newInstance(EmptyStateController stateController) {
        return new CommentItemBuilder(stateController);
    }

    @Override
    public CommentItemBuilder get() {
        return newInstance((EmptyStateController) this.stateProvider.get());
    }
}

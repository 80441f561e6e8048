/*
 * Dagger Factory that wraps a MentionsSync from useCaseProvider in a new LoadMentionsUseCase on
 * every get(). newInstance offers the same construction without a provider.
 */
package app.comments2;

import dagger.internal.Factory;

import data.MentionsSync;

import ch.velsator.boardroom.feature.comments.LoadMentionsUseCase;

import javax.inject.Provider;

public final class CommentsViewModelFactory implements Factory {
    private final Provider useCaseProvider;

    public CommentsViewModelFactory(Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static CommentsViewModelFactory create(Provider useCaseProvider) {
        return new CommentsViewModelFactory(useCaseProvider);
    }

    public static LoadMentionsUseCase newInstance(MentionsSync sync) {
        return new LoadMentionsUseCase(sync);
    }

    @Override
    public LoadMentionsUseCase get() {
        return newInstance((MentionsSync) this.useCaseProvider.get());
    }
}

/*
 * Dagger Factory that assembles a CommentsPullToRefreshViewModel from three providers. get()
 * resolves each provider, casts the result to the expected type and hands them to newInstance,
 * which calls the view-model constructor directly; no null checks are made here.
 */
package app.comments2;

import dagger.internal.Factory;

import app.network.auth.FailureMapper;
import app.schedulers.SchedulerProvider;

import ch.velsator.boardroom.feature.comments.CommentsPullToRefreshViewModel;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory {
    private final Provider schedulerProvider;
    private final Provider repositoryProvider;
    private final Provider viewProvider;

    public CommentPresenterFactory(Provider viewProvider, Provider repositoryProvider, Provider schedulerProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CommentPresenterFactory create(Provider viewProvider, Provider repositoryProvider, Provider schedulerProvider) {
        return new CommentPresenterFactory(viewProvider, repositoryProvider, schedulerProvider);
    }

    /**
     * Static, so a caller that already holds the three dependencies can build the view model
     * without any providers.
     */
    public static CommentsPullToRefreshViewModel newInstance(SyncMeetingComments comments, FailureMapper failureMapper, SchedulerProvider schedulerProvider) {
        return new CommentsPullToRefreshViewModel(comments, failureMapper, schedulerProvider);
    }

    @Override
    public CommentsPullToRefreshViewModel get() {
        // viewProvider supplies the SyncMeetingComments and repositoryProvider the FailureMapper.
        // Because the providers are raw, a provider yielding another type fails only here, with
        // ClassCastException.
        return newInstance((SyncMeetingComments) this.viewProvider.get(), (FailureMapper) this.repositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }
}

/*
 * Dagger Factory for SyncCommentThreadState, built from a BoardroomService, a FailureMapper and a
 * CommentsApi.
 */
package app.comments2;

import dagger.internal.Factory;

import app.network.auth.FailureMapper;

import ch.velsator.boardroom.feature.comments.SyncCommentThreadState;

import javax.inject.Provider;

import sync.api.service.BoardroomService;

public final class SyncCommentThreadStateFactory implements Factory {
    private final Provider schedulerProvider;
    private final Provider apiProvider;
    private final Provider repositoryProvider;

    /**
     * repositoryProvider comes second and apiProvider third, the same order in which get() passes
     * their values.
     */
    public SyncCommentThreadStateFactory(Provider schedulerProvider, Provider repositoryProvider, Provider apiProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
    }

    public static SyncCommentThreadStateFactory create(Provider schedulerProvider, Provider repositoryProvider, Provider apiProvider) {
        return new SyncCommentThreadStateFactory(schedulerProvider, repositoryProvider, apiProvider);
    }

    public static SyncCommentThreadState newInstance(BoardroomService boardroomService, FailureMapper failureMapper, CommentsApi commentsApi) {
        return new SyncCommentThreadState(boardroomService, failureMapper, commentsApi);
    }

    @Override
    public SyncCommentThreadState get() {
        // schedulerProvider feeds the BoardroomService, repositoryProvider the FailureMapper and
        // apiProvider the CommentsApi. Since the providers are untyped, a wrong binding only shows
        // up here as ClassCastException.
        return newInstance((BoardroomService) this.schedulerProvider.get(), (FailureMapper) this.repositoryProvider.get(), (CommentsApi) this.apiProvider.get());
    }
}

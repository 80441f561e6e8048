/*
 * Dagger Factory that creates SyncCommentsReadStatus from a BoardroomService and a CommentsApi,
 * resolving both providers on each get().
 */
package app.comments2;

import dagger.internal.Factory;

import javax.inject.Provider;

import sync.api.service.BoardroomService;

public final class CommentsSyncManagerFactory implements Factory {
    private final Provider clockProvider;
    private final Provider apiProvider;

    public CommentsSyncManagerFactory(Provider clockProvider, Provider apiProvider) {
        this.clockProvider = clockProvider;
        this.apiProvider = apiProvider;
    }

    public static CommentsSyncManagerFactory create(Provider clockProvider, Provider apiProvider) {
        return new CommentsSyncManagerFactory(clockProvider, apiProvider);
    }

    public static SyncCommentsReadStatus newInstance(BoardroomService boardroomService, CommentsApi commentsApi) {
        return new SyncCommentsReadStatus(boardroomService, commentsApi);
    }

    @Override
    public SyncCommentsReadStatus get() {
        // clockProvider must yield the BoardroomService and apiProvider the CommentsApi. With raw
        // providers, a swapped binding fails here at the cast, not at compile time.
        return newInstance((BoardroomService) this.clockProvider.get(), (CommentsApi) this.apiProvider.get());
    }
}

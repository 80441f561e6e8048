/*
 * Produces a MentionsSync. get() reads three providers, casts their values to BoardroomService,
 * FailureMapper and CommentsRemoteSource, and passes them to newInstance, which calls the
 * MentionsSync constructor. create() builds the factory without touching the providers.
 */
package commentstore;

import app.comments2.CommentsRemoteSource;
import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import data.MentionsSync;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a MentionsSync from its providers; each get() asks them again for a new one.
 */
public final class CommentWriter_Factory implements Factory {
    private final Provider syncServiceProvider;
    private final Provider apiErrorHandlerProvider;
    /**
     * Its value is cast to CommentsRemoteSource in get(), so that is the type this provider must
     * supply.
     */
    private final Provider memberRepositoryProvider;

    public CommentWriter_Factory(Provider syncServiceProvider, Provider apiErrorHandlerProvider, Provider memberRepositoryProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public MentionsSync get() {
        // A provider that yields a different type fails with ClassCastException at this call, not
        // when the factory is built.
        return newInstance((BoardroomService) syncServiceProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (CommentsRemoteSource) memberRepositoryProvider.get());
    }

    public static CommentWriter_Factory create(Provider syncServiceProvider, Provider apiErrorHandlerProvider, Provider memberRepositoryProvider) {
        return new CommentWriter_Factory(syncServiceProvider, apiErrorHandlerProvider, memberRepositoryProvider);
    }

    public static MentionsSync newInstance(BoardroomService syncService, FailureMapper apiErrorHandler, CommentsRemoteSource memberRepository) {
        return new MentionsSync(syncService, apiErrorHandler, memberRepository);
    }
}

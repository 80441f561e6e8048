/*
 * Dagger Factory for FindMemberUseCase, built from a CommentsRemoteSource and an ApiService.
 */
package app.comments2;

import dagger.internal.Factory;

import app.auth.ApiService;

import javax.inject.Provider;

public final class CommentsSyncFactory implements Factory {
    private final Provider dataSourceProvider;
    private final Provider presenterProvider;

    public CommentsSyncFactory(Provider presenterProvider, Provider dataSourceProvider) {
        this.presenterProvider = presenterProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CommentsSyncFactory create(Provider presenterProvider, Provider dataSourceProvider) {
        return new CommentsSyncFactory(presenterProvider, dataSourceProvider);
    }

    public static FindMemberUseCase newInstance(CommentsRemoteSource dataSource, ApiService apiService) {
        return new FindMemberUseCase(dataSource, apiService);
    }

    @Override
    public FindMemberUseCase get() {
        // presenterProvider supplies the CommentsRemoteSource and dataSourceProvider the
        // ApiService, matching the constructor's parameter order. Both providers are queried on
        // every call.
        return newInstance((CommentsRemoteSource) this.presenterProvider.get(), (ApiService) this.dataSourceProvider.get());
    }
}

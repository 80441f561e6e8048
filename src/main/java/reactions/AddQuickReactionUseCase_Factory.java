/*
 * Builds AddQuickReactionUseCase instances from a BoardroomService provider and a FailureMapper
 * provider. get reads both providers on each call, casts the values and hands them to newInstance,
 * which calls the constructor; create is the graph's entry point.
 */
package reactions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AddQuickReactionUseCase from its 2 providers; each get() asks them again for a new one.
 */
public final class AddQuickReactionUseCase_Factory implements Factory {
    private final Provider syncServiceProvider;
    private final Provider apiErrorHandlerProvider;

    public AddQuickReactionUseCase_Factory(Provider syncServiceProvider, Provider apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public reactions.AddQuickReactionUseCase get() {
        // The first provider must yield a BoardroomService and the second a FailureMapper; a
        // mismatch throws ClassCastException before construction.
        return newInstance((sync.api.service.BoardroomService) syncServiceProvider.get(), (app.network.auth.FailureMapper) apiErrorHandlerProvider.get());
    }

    public static AddQuickReactionUseCase_Factory create(Provider syncServiceProvider, Provider apiErrorHandlerProvider) {
        return new AddQuickReactionUseCase_Factory(syncServiceProvider, apiErrorHandlerProvider);
    }

    public static reactions.AddQuickReactionUseCase newInstance(sync.api.service.BoardroomService syncService, app.network.auth.FailureMapper apiErrorHandler) {
        return new reactions.AddQuickReactionUseCase(syncService, apiErrorHandler);
    }
}

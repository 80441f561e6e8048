/*
 * Supplies SyncFeatureFlippers instances in two steps. First the service and the feature flag sync
 * API are read from their providers and passed to newInstance, then the FailureMapper from the
 * third provider is set on the result. Each get() reads all three providers again and returns a
 * new object, while create and the constructor only store the providers.
 */
package ch.velsator.boardroom.sync.featureflipper;

import app.network.auth.FailureMapper;
import app.planner.FeatureFlagSyncApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncFeatureFlippers on every get() from the current values of its providers, then
 * sets the FailureMapper on the built instance.
 */
public final class SyncFeatureFlippers_Factory implements Factory<SyncFeatureFlippers> {
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<FeatureFlagSyncApi> repositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncFeatureFlippers_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<FeatureFlagSyncApi> repositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncFeatureFlippers get() {
        // Construction happens before the error handler is set, so the SyncFeatureFlippers
        // constructor runs without a FailureMapper.
        SyncFeatureFlippers instance = newInstance(syncServiceProvider.get(), repositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncFeatureFlippers_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<FeatureFlagSyncApi> repositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncFeatureFlippers_Factory(syncServiceProvider,
                repositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Takes only the two constructor dependencies. Callers that use it directly get an instance
     * with no FailureMapper set, unlike the instances returned by get().
     */
    public static SyncFeatureFlippers newInstance(
            BoardroomService syncService,
            FeatureFlagSyncApi repository) {
        return new SyncFeatureFlippers(syncService, repository);
    }
}

/*
 * Creates OtherSyncFlows objects, whose four label lambdas capture the SyncService and the
 * SyncRepository given to the constructor. get() then sets a FailureMapper on each instance
 * through setApiErrorHandler. The providers are typed, so no casts are needed.
 */
package documentsync;

import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new OtherSyncFlows on every get() from the current values of its providers, then sets
 * the FailureMapper on the built instance.
 */
public final class OtherSyncFlows_Factory implements Factory<OtherSyncFlows> {
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    /**
     * This provider is used only after construction, for the handler setter.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public OtherSyncFlows_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public OtherSyncFlows get() {
        // Draws the service and repository fresh on each call; the lambdas in the new instance
        // capture these two values.
        OtherSyncFlows instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        // The handler is set before the instance is returned, so every OtherSyncFlows from get()
        // has one.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static OtherSyncFlows_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new OtherSyncFlows_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * The result has no FailureMapper; a caller using this method sets it with setApiErrorHandler
     * to match get().
     */
    public static OtherSyncFlows newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new OtherSyncFlows(syncService, syncRepository);
    }
}

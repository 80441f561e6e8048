/*
 * Creates ChangeSyncFlows objects in two steps: the constructor takes the SyncService and the
 * SyncRepository, and then setApiErrorHandler sets the FailureMapper. The providers are typed, so
 * get() needs no casts.
 */
package documentsync;

import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new ChangeSyncFlows on every get() from the current values of its providers, then sets
 * the FailureMapper on the built instance.
 */
public final class ChangeSyncFlows_Factory implements Factory<ChangeSyncFlows> {
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    /**
     * This provider is used only after construction and is never passed to the constructor.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public ChangeSyncFlows_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public ChangeSyncFlows get() {
        ChangeSyncFlows instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        // The handler is set before the instance is returned, so every ChangeSyncFlows from get()
        // already has it.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    /**
     * Takes the three providers in the constructor's order and only stores them; no provider is
     * asked for a value until get().
     */
    public static ChangeSyncFlows_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new ChangeSyncFlows_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * The result has no FailureMapper; to match what get() returns, a caller using this method
     * sets it with setApiErrorHandler.
     */
    public static ChangeSyncFlows newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new ChangeSyncFlows(syncService, syncRepository);
    }
}

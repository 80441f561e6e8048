/*
 * Creates LabelSyncFlows objects in two steps: the constructor takes the SyncService and the
 * SyncRepository, and the FailureMapper is set afterwards through setApiErrorHandler. Each
 * provider is typed, so get() passes values through without casts.
 */
package documentsync;

import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new LabelSyncFlows on every get() from the current values of its providers, then sets
 * the FailureMapper on the built instance.
 */
public final class LabelSyncFlows_Factory implements Factory<LabelSyncFlows> {
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    /**
     * This provider is read only after construction and is never handed to the constructor.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public LabelSyncFlows_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public LabelSyncFlows get() {
        // The service and repository are drawn again on each call, so each LabelSyncFlows gets the
        // providers' current values.
        LabelSyncFlows instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        // The handler is set before the return, so no LabelSyncFlows from get() lacks it.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static LabelSyncFlows_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new LabelSyncFlows_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Builds the object without the handler; a caller using this directly sets it with
     * setApiErrorHandler to match get().
     */
    public static LabelSyncFlows newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new LabelSyncFlows(syncService, syncRepository);
    }
}

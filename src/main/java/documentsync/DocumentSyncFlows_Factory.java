/*
 * Creates DocumentSyncFlows objects whose constructor takes a SyncService and a SyncRepository;
 * get() then hands each new instance a FailureMapper through setApiErrorHandler. The providers
 * carry their types, so no values are cast.
 */
package documentsync;

import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new DocumentSyncFlows on every get() from the current values of its providers, then
 * sets the FailureMapper on the built instance.
 */
public final class DocumentSyncFlows_Factory implements Factory<DocumentSyncFlows> {
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    /**
     * This provider does not feed the constructor; its value goes to setApiErrorHandler on the
     * built instance.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public DocumentSyncFlows_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public DocumentSyncFlows get() {
        // Each call asks both providers again and builds a new DocumentSyncFlows from their
        // current values.
        DocumentSyncFlows instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        // Setting the handler before the return means every instance leaving get() is complete.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static DocumentSyncFlows_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new DocumentSyncFlows_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * The instance comes back without a FailureMapper; set one with setApiErrorHandler to match
     * get().
     */
    public static DocumentSyncFlows newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new DocumentSyncFlows(syncService, syncRepository);
    }
}

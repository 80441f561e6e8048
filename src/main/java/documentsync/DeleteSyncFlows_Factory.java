/*
 * Creates DeleteSyncFlows objects from a SyncService and a SyncRepository and then attaches a
 * FailureMapper through a setter. Because all three providers are typed, get() reads them without
 * casts.
 */
package documentsync;

import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new DeleteSyncFlows on every get() from the current values of its providers, then sets
 * the FailureMapper on the built instance.
 */
public final class DeleteSyncFlows_Factory implements Factory<DeleteSyncFlows> {
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    /**
     * This provider is kept apart from the two constructor values because it is read only once the
     * object exists.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public DeleteSyncFlows_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public DeleteSyncFlows get() {
        // Both constructor values are drawn fresh from their providers on every call.
        DeleteSyncFlows instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        // The handler is attached here, after construction and before the object is returned, so
        // callers of get() never see it without one.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static DeleteSyncFlows_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new DeleteSyncFlows_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * The object it returns lacks the FailureMapper; to get what get() returns, call
     * setApiErrorHandler on it.
     */
    public static DeleteSyncFlows newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new DeleteSyncFlows(syncService, syncRepository);
    }
}

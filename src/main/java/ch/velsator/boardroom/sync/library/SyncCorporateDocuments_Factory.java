/*
 * Supplies SyncCorporateDocuments objects by constructing each from the sync service and library
 * store, then injecting the FailureMapper through its setter. The factory holds only providers and
 * keeps no built object, so every get() returns a distinct instance.
 */
package ch.velsator.boardroom.sync.library;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncCorporateDocuments on every get() from the current values of its providers,
 * then sets the FailureMapper on the built instance.
 */
public final class SyncCorporateDocuments_Factory implements Factory<SyncCorporateDocuments> {
    /**
     * Each provider is asked again on every get(); whether objects share one service or store
     * depends on that provider's scope.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncCorporateDocuments_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncCorporateDocuments get() {
        // The service is fetched before the store, as Java evaluates arguments left to right; the
        // FailureMapper follows once construction returns.
        SyncCorporateDocuments instance = newInstance(syncServiceProvider.get(),
                syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    /**
     * Null providers are stored without a check and surface as a NullPointerException only when
     * get() runs.
     */
    public static SyncCorporateDocuments_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncCorporateDocuments_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Does not set the FailureMapper; a direct caller must call setApiErrorHandler on the result.
     */
    public static SyncCorporateDocuments newInstance(
            BoardroomService syncService,
            LibrarySyncStore syncRepository) {
        return new SyncCorporateDocuments(syncService, syncRepository);
    }
}

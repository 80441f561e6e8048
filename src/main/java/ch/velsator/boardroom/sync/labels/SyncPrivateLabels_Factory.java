/*
 * Supplies SyncPrivateLabels objects in two steps: the sync service and library store go into the
 * constructor via newInstance, and the FailureMapper is set afterwards through setApiErrorHandler.
 * Each call produces a new object, with dependencies read from the providers at that time.
 */
package ch.velsator.boardroom.sync.labels;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncPrivateLabels on every get() from the current values of its providers, then
 * sets the FailureMapper on the built instance.
 */
public final class SyncPrivateLabels_Factory implements Factory<SyncPrivateLabels> {
    /**
     * Kept as providers, not values, so every get() asks them again and their scoping decides
     * whether objects share a service or store.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncPrivateLabels_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncPrivateLabels get() {
        // Arguments are evaluated left to right, so the service provider is called before the
        // store provider.
        SyncPrivateLabels instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncPrivateLabels_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncPrivateLabels_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Bypasses the providers and the setter, leaving the FailureMapper unset on the returned
     * object.
     */
    public static SyncPrivateLabels newInstance(
            BoardroomService syncService,
            LibrarySyncStore syncRepository) {
        return new SyncPrivateLabels(syncService, syncRepository);
    }
}

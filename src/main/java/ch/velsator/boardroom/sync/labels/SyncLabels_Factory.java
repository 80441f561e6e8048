/*
 * Supplies SyncLabels objects by building each one from the sync service and library store and
 * then setting its FailureMapper through a setter. Nothing is cached between calls, so two get()
 * calls give two distinct objects.
 */
package ch.velsator.boardroom.sync.labels;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncLabels on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncLabels_Factory implements Factory<SyncLabels> {
    /**
     * Read on every get() rather than once here, so sharing of the service or store across objects
     * follows the provider's scope.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncLabels_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncLabels get() {
        // Construction comes first because setApiErrorHandler needs an existing object; the
        // FailureMapper provider is therefore queried last.
        SyncLabels instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncLabels_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncLabels_Factory(syncServiceProvider, syncRepositoryProvider, apiErrorHandlerProvider);
    }

    /**
     * Returns the object without a FailureMapper; only get() adds it.
     */
    public static SyncLabels newInstance(BoardroomService syncService, LibrarySyncStore syncRepository) {
        return new SyncLabels(syncService, syncRepository);
    }
}

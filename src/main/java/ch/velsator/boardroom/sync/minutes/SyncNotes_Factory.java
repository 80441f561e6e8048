/*
 * Supplies SyncNotes objects in two steps: construction with the sync service and library store
 * via newInstance, then the FailureMapper through its setter. Each call returns a new instance
 * built from the providers' current values.
 */
package ch.velsator.boardroom.sync.minutes;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncNotes on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncNotes_Factory implements Factory<SyncNotes> {
    /**
     * Queried on every get(); the provider's scope decides whether instances share a service or
     * store.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncNotes_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncNotes get() {
        // The service is fetched before the store because arguments are evaluated left to right;
        // the setter follows construction.
        SyncNotes instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncNotes_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncNotes_Factory(syncServiceProvider, syncRepositoryProvider, apiErrorHandlerProvider);
    }

    /**
     * Returns the object with no FailureMapper set; only get() adds one.
     */
    public static SyncNotes newInstance(BoardroomService syncService, LibrarySyncStore syncRepository) {
        return new SyncNotes(syncService, syncRepository);
    }
}

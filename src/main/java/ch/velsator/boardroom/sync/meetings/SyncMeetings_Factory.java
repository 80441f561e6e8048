/*
 * Supplies SyncMeetings objects by building each from the sync service and library store, then
 * setting its FailureMapper through setApiErrorHandler. The factory keeps no built object, so each
 * call gives a separate instance.
 */
package ch.velsator.boardroom.sync.meetings;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncMeetings on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncMeetings_Factory implements Factory<SyncMeetings> {
    /**
     * Read anew on each get(); sharing of the service or store across instances follows each
     * provider's scope.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncMeetings_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncMeetings get() {
        // The service provider is called before the store provider because arguments are evaluated
        // left to right, and the FailureMapper provider only after the constructor returns.
        SyncMeetings instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncMeetings_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncMeetings_Factory(syncServiceProvider, syncRepositoryProvider, apiErrorHandlerProvider);
    }

    /**
     * Leaves the FailureMapper unset; a caller using this directly must set it.
     */
    public static SyncMeetings newInstance(BoardroomService syncService, LibrarySyncStore syncRepository) {
        return new SyncMeetings(syncService, syncRepository);
    }
}

/*
 * Supplies SyncRooms objects from three constructor dependencies, the sync service, the library
 * store and a NonSyncableRoomFilter, and then sets the FailureMapper through setApiErrorHandler.
 * No built object is kept, so each get() yields a distinct instance whose dependencies are
 * whatever the providers return at that moment.
 */
package ch.velsator.boardroom.sync.rooms;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import filter.NonSyncableRoomFilter;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncRooms on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncRooms_Factory implements Factory<SyncRooms> {
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    /**
     * Supplies the third constructor argument; like the other providers it is queried on every
     * get(), so its scope decides whether instances share one filter.
     */
    private final Provider<NonSyncableRoomFilter> filterNonSyncableRoomsProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncRooms_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<NonSyncableRoomFilter> filterNonSyncableRoomsProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.filterNonSyncableRoomsProvider = filterNonSyncableRoomsProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncRooms get() {
        // Arguments are evaluated left to right, so the providers are called in the order service,
        // store, filter, and the FailureMapper provider only after the constructor returns.
        SyncRooms instance = newInstance(syncServiceProvider.get(),
                syncRepositoryProvider.get(),
                filterNonSyncableRoomsProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    /**
     * Argument order must match the constructor's: the filter provider comes third, before the
     * FailureMapper provider.
     */
    public static SyncRooms_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<NonSyncableRoomFilter> filterNonSyncableRoomsProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncRooms_Factory(syncServiceProvider,
                syncRepositoryProvider,
                filterNonSyncableRoomsProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Skips the setter, so the returned object has no FailureMapper until setApiErrorHandler is
     * called on it.
     */
    public static SyncRooms newInstance(BoardroomService syncService,
            LibrarySyncStore syncRepository,
            NonSyncableRoomFilter filterNonSyncableRooms) {
        return new SyncRooms(syncService, syncRepository, filterNonSyncableRooms);
    }
}

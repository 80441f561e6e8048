/*
 * Supplies SyncComments instances. get() reads the service and the library sync store from their
 * providers, builds the object through newInstance, and only then hands it the FailureMapper
 * through its setter. create and the constructor only keep the three providers, and nothing is
 * read from them until get() runs.
 */
package ch.velsator.boardroom.sync.comments;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncComments on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncComments_Factory implements Factory<SyncComments> {
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncComments_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncComments get() {
        // The FailureMapper is not a constructor argument, so an instance that comes straight from
        // newInstance has not yet had setApiErrorHandler called on it; get() makes that call on
        // the next line.
        SyncComments instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncComments_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncComments_Factory(syncServiceProvider, syncRepositoryProvider, apiErrorHandlerProvider);
    }

    public static SyncComments newInstance(BoardroomService syncService, LibrarySyncStore syncRepository) {
        return new SyncComments(syncService, syncRepository);
    }
}

/*
 * Supplies SyncAttachedTasks objects by constructing each from the sync service and library store,
 * then injecting the FailureMapper through setApiErrorHandler. The factory stores only providers
 * and no built object, so every get() produces a distinct instance.
 */
package ch.velsator.boardroom.sync.mirira;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncAttachedTasks on every get() from the current values of its providers, then
 * sets the FailureMapper on the built instance.
 */
public final class SyncAttachedTasks_Factory implements Factory<SyncAttachedTasks> {
    /**
     * Read again on each get(), so whether built objects share a service or store depends on the
     * provider's scope.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncAttachedTasks_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncAttachedTasks get() {
        // Arguments are evaluated left to right, so the service provider is called before the
        // store provider, and the FailureMapper provider only after construction.
        SyncAttachedTasks instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncAttachedTasks_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncAttachedTasks_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Skips the setter; an object made here has no FailureMapper until setApiErrorHandler is
     * called.
     */
    public static SyncAttachedTasks newInstance(
            BoardroomService syncService,
            LibrarySyncStore syncRepository) {
        return new SyncAttachedTasks(syncService, syncRepository);
    }
}

/*
 * Supplies SyncDecisions objects in two steps: newInstance builds each from the sync service and
 * library store, and the FailureMapper is then set through its setter. No instance is cached, so
 * every call yields a new one.
 */
package ch.velsator.boardroom.sync.mirira;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncDecisions on every get() from the current values of its providers, then sets
 * the FailureMapper on the built instance.
 */
public final class SyncDecisions_Factory implements Factory<SyncDecisions> {
    /**
     * Providers are queried anew on every get(); sharing of dependencies across instances follows
     * their scope.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncDecisions_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncDecisions get() {
        // The service is fetched before the store, as Java evaluates arguments left to right; the
        // FailureMapper comes last.
        SyncDecisions instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    /**
     * Providers are stored as given; a null one fails with a NullPointerException only once get()
     * calls it.
     */
    public static SyncDecisions_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncDecisions_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Leaves the FailureMapper unset on the returned object.
     */
    public static SyncDecisions newInstance(BoardroomService syncService, LibrarySyncStore syncRepository) {
        return new SyncDecisions(syncService, syncRepository);
    }
}

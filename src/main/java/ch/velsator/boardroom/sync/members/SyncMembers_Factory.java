/*
 * Supplies SyncMembers objects by constructor injection of the sync service and library store
 * through newInstance, then setter injection of the FailureMapper. Nothing is cached, so repeated
 * calls give distinct instances.
 */
package ch.velsator.boardroom.sync.members;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncMembers on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncMembers_Factory implements Factory<SyncMembers> {
    /**
     * Providers are asked on every get(), so whether instances share one service or store depends
     * on provider scope.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncMembers_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncMembers get() {
        // Arguments are evaluated left to right: service first, then store; the FailureMapper is
        // fetched once the object exists.
        SyncMembers instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncMembers_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncMembers_Factory(syncServiceProvider, syncRepositoryProvider, apiErrorHandlerProvider);
    }

    /**
     * Does not call setApiErrorHandler, so the result has no FailureMapper yet.
     */
    public static SyncMembers newInstance(BoardroomService syncService, LibrarySyncStore syncRepository) {
        return new SyncMembers(syncService, syncRepository);
    }
}

/*
 * Supplies SyncUserStates objects by constructing each from a SyncService and an app.planner
 * SyncRepository, then setting its FailureMapper through setApiErrorHandler. Each call returns a
 * new instance built from the providers' current values.
 */
package ch.velsator.boardroom.sync.userstates;

import app.network.auth.FailureMapper;
import app.planner.SyncRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new SyncUserStates on every get() from the current values of its providers, then sets
 * the FailureMapper on the built instance.
 */
public final class SyncUserStates_Factory implements Factory<SyncUserStates> {
    /**
     * Typed as SyncService and SyncRepository, not BoardroomService and LibrarySyncStore, and Java
     * generics are invariant, so only providers of exactly these types can be passed in.
     */
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncUserStates_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncUserStates get() {
        // The service is fetched before the repository, as arguments are evaluated left to right;
        // the FailureMapper follows construction.
        SyncUserStates instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncUserStates_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncUserStates_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Returns the object with its FailureMapper still unset; only get() sets it.
     */
    public static SyncUserStates newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new SyncUserStates(syncService, syncRepository);
    }
}

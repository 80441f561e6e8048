/*
 * Dagger factory for SyncFlow. Construction takes two values, and get() then sets a third through
 * a setter. newInstance() returns a SyncFlow without its FailureMapper, so only get() produces a
 * fully set instance.
 */
package app.sync7;

import app.network.auth.FailureMapper;
import app.planner.SyncRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a new SyncFlow on every get() from the current values of its providers, then sets the
 * FailureMapper on the built instance.
 */
public final class SyncFlow_Factory implements Factory<SyncFlow> {
    /**
     * Typed providers, so no casts are needed and a binding of the wrong type fails at compile
     * time.
     */
    private final Provider<SyncService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncFlow_Factory(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncFlow get() {
        // The service comes before the repository, matching the two-argument constructor.
        SyncFlow instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        // This must run after construction because the FailureMapper is not a constructor
        // parameter. A caller that uses newInstance() directly has to call setApiErrorHandler
        // itself.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncFlow_Factory create(
            Provider<SyncService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncFlow_Factory(syncServiceProvider, syncRepositoryProvider, apiErrorHandlerProvider);
    }

    /**
     * Takes only the constructor's two dependencies; the FailureMapper is left unset.
     */
    public static SyncFlow newInstance(SyncService syncService, SyncRepository syncRepository) {
        return new SyncFlow(syncService, syncRepository);
    }
}

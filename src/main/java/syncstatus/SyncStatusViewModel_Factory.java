/*
 * Supplies SyncStatusViewModel instances from four providers: app state, sync scheduler,
 * connectivity and dispatchers. create() stores the providers, and get() passes one value from
 * each, uncast, to the Object-typed constructor.
 */
package syncstatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SyncStatusViewModel on every get() from the current values of its providers.
 */
public final class SyncStatusViewModel_Factory implements Factory<SyncStatusViewModel> {
    private final Provider appStateProvider;
    private final Provider syncSchedulerProvider;
    private final Provider connectivityProvider;
    private final Provider dispatchersProvider;

    public SyncStatusViewModel_Factory(Provider appStateProvider, Provider syncSchedulerProvider, Provider connectivityProvider, Provider dispatchersProvider) {
        this.appStateProvider = appStateProvider;
        this.syncSchedulerProvider = syncSchedulerProvider;
        this.connectivityProvider = connectivityProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SyncStatusViewModel get() {
        // No cast checks these values, so this argument order alone matches each provider to its
        // constructor parameter.
        return new SyncStatusViewModel(appStateProvider.get(), syncSchedulerProvider.get(), connectivityProvider.get(), dispatchersProvider.get());
    }

    public static SyncStatusViewModel_Factory create(Provider appStateProvider, Provider syncSchedulerProvider, Provider connectivityProvider, Provider dispatchersProvider) {
        return new SyncStatusViewModel_Factory(appStateProvider, syncSchedulerProvider, connectivityProvider, dispatchersProvider);
    }
}

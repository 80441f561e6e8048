/*
 * Dagger factory for SyncStarter. It keeps two providers and, on get(), passes one value from each
 * to newInstance(). The UpSyncUserStatesScheduler value comes from the provider named for a
 * user-states task, and the ForegroundTracker from the one named for the application lifecycle.
 */
package app.sync3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SyncStarter from its 2 providers; each get() asks them again for a new one.
 */
public final class SyncStarter_Factory implements Factory {
    /**
     * Raw providers, so the expected types are enforced only by the casts in get().
     */
    private final Provider startSyncUserStatesTaskProvider;
    private final Provider applicationLifecycleProvider;

    public SyncStarter_Factory(Provider startSyncUserStatesTaskProvider, Provider applicationLifecycleProvider) {
        this.startSyncUserStatesTaskProvider = startSyncUserStatesTaskProvider;
        this.applicationLifecycleProvider = applicationLifecycleProvider;
    }

    @Override
    public app.sync3.SyncStarter get() {
        // The casts fail with ClassCastException at this call if a provider is bound to another
        // type. The scheduler must come first and the tracker second, matching the constructor.
        return newInstance((app.sync2.UpSyncUserStatesScheduler) startSyncUserStatesTaskProvider.get(), (app.lifecycle.ForegroundTracker) applicationLifecycleProvider.get());
    }

    public static SyncStarter_Factory create(Provider startSyncUserStatesTaskProvider, Provider applicationLifecycleProvider) {
        return new SyncStarter_Factory(startSyncUserStatesTaskProvider, applicationLifecycleProvider);
    }

    public static app.sync3.SyncStarter newInstance(app.sync2.UpSyncUserStatesScheduler startSyncUserStatesTask, app.lifecycle.ForegroundTracker applicationLifecycle) {
        return new app.sync3.SyncStarter(startSyncUserStatesTask, applicationLifecycle);
    }
}

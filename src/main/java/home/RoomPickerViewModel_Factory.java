/*
 * A Dagger factory for SyncTrigger: get reads the two providers, casts their values to
 * SyncAllWorkEnqueuer and SchedulerProvider, and passes them to newInstance.
 */
package home;

import app.schedulers.SchedulerProvider;
import app.sync2.SyncAllWorkEnqueuer;
import app.sync5.SyncTrigger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SyncTrigger from its providers; each get() asks them again for a new one.
 */
public final class RoomPickerViewModel_Factory implements Factory {
    private final Provider syncAllWorkEnqueuerProvider;
    private final Provider dispatchersProviderProvider;

    public RoomPickerViewModel_Factory(Provider syncAllWorkEnqueuerProvider, Provider dispatchersProviderProvider) {
        this.syncAllWorkEnqueuerProvider = syncAllWorkEnqueuerProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public SyncTrigger get() {
        // The enqueuer comes first and the SchedulerProvider second, matching SyncTrigger's
        // constructor; a provider that yields the wrong type throws ClassCastException here.
        return newInstance((SyncAllWorkEnqueuer) syncAllWorkEnqueuerProvider.get(), (SchedulerProvider) dispatchersProviderProvider.get());
    }

    public static RoomPickerViewModel_Factory create(Provider syncAllWorkEnqueuerProvider, Provider dispatchersProviderProvider) {
        return new RoomPickerViewModel_Factory(syncAllWorkEnqueuerProvider, dispatchersProviderProvider);
    }

    /**
     * Builds the trigger from values already in hand, without touching the providers.
     */
    public static SyncTrigger newInstance(SyncAllWorkEnqueuer syncAllWorkEnqueuer, SchedulerProvider dispatchersProvider) {
        return new SyncTrigger(syncAllWorkEnqueuer, dispatchersProvider);
    }
}

/*
 * Supplies a new SyncTasksFactory on every get, all sharing the provider stored here. A null
 * provider passes this class and fails in the SyncTasksFactory constructor with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncTasksFactoryProvider implements Factory {

    private final Provider syncTasksProvider;

    public SyncTasksFactoryProvider(
            Provider syncTasksProvider
    ) {
        this.syncTasksProvider = syncTasksProvider;
    }

    public static SyncTasksFactoryProvider create(
            Provider syncTasksProvider
    ) {
        return new SyncTasksFactoryProvider(syncTasksProvider);
    }

    public static SyncTasksFactory newInstance(Provider syncTasks) {
        return new SyncTasksFactory(syncTasks);
    }

    @Override
    public SyncTasksFactory get()  {
        return newInstance(syncTasksProvider);
    }
}

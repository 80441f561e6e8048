/*
 * Supplies SyncAttachedTasksFactory instances, a new one on every get, all sharing the provider
 * stored here. That provider is stored without a check, so a null provider fails only when get or
 * newInstance builds a factory, whose constructor throws with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAttachedTasksFactoryProvider implements Factory {

    private final Provider syncAttachedTasksProvider;

    public SyncAttachedTasksFactoryProvider(
            Provider syncAttachedTasksProvider
    ) {
        this.syncAttachedTasksProvider = syncAttachedTasksProvider;
    }

    public static SyncAttachedTasksFactoryProvider create(
            Provider syncAttachedTasksProvider
    ) {
        return new SyncAttachedTasksFactoryProvider(syncAttachedTasksProvider);
    }

    public static SyncAttachedTasksFactory newInstance(Provider syncAttachedTasks) {
        return new SyncAttachedTasksFactory(syncAttachedTasks);
    }

    @Override
    public SyncAttachedTasksFactory get()  {
        return newInstance(syncAttachedTasksProvider);
    }
}

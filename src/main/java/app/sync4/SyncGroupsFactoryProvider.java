/*
 * Supplies a new SyncGroupsFactory on every get, all built over the one provider stored here. That
 * provider is not checked until a factory is built, and a null one throws there with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncGroupsFactoryProvider implements Factory {

    private final Provider syncGroupsProvider;

    public SyncGroupsFactoryProvider(
            Provider syncGroupsProvider
    ) {
        this.syncGroupsProvider = syncGroupsProvider;
    }

    public static SyncGroupsFactoryProvider create(
            Provider syncGroupsProvider
    ) {
        return new SyncGroupsFactoryProvider(syncGroupsProvider);
    }

    public static SyncGroupsFactory newInstance(Provider syncGroups) {
        return new SyncGroupsFactory(syncGroups);
    }

    @Override
    public SyncGroupsFactory get()  {
        return newInstance(syncGroupsProvider);
    }
}

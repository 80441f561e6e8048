/*
 * Supplies a new SyncMembersFactory on every get, each built over the one provider stored here. A
 * null provider is not caught here but in the SyncMembersFactory constructor, which throws with
 * index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncMembersFactoryProvider implements Factory {

    private final Provider syncMembersProvider;

    public SyncMembersFactoryProvider(
            Provider syncMembersProvider
    ) {
        this.syncMembersProvider = syncMembersProvider;
    }

    public static SyncMembersFactoryProvider create(
            Provider syncMembersProvider
    ) {
        return new SyncMembersFactoryProvider(syncMembersProvider);
    }

    public static SyncMembersFactory newInstance(Provider syncMembers) {
        return new SyncMembersFactory(syncMembers);
    }

    @Override
    public SyncMembersFactory get()  {
        return newInstance(syncMembersProvider);
    }
}

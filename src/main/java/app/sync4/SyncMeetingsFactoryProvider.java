/*
 * Supplies a new SyncMeetingsFactory on every get, each sharing the provider stored here. That
 * provider is kept without a check, so if it is null, building a factory through get or
 * newInstance throws with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncMeetingsFactoryProvider implements Factory {

    private final Provider syncMeetingsProvider;

    public SyncMeetingsFactoryProvider(
            Provider syncMeetingsProvider
    ) {
        this.syncMeetingsProvider = syncMeetingsProvider;
    }

    public static SyncMeetingsFactoryProvider create(
            Provider syncMeetingsProvider
    ) {
        return new SyncMeetingsFactoryProvider(syncMeetingsProvider);
    }

    public static SyncMeetingsFactory newInstance(Provider syncMeetings) {
        return new SyncMeetingsFactory(syncMeetings);
    }

    @Override
    public SyncMeetingsFactory get()  {
        return newInstance(syncMeetingsProvider);
    }
}

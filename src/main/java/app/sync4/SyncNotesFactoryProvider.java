/*
 * Supplies a new SyncNotesFactory on every get, all sharing the provider stored here. A null
 * provider passes this class and fails in the SyncNotesFactory constructor with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncNotesFactoryProvider implements Factory {

    private final Provider syncNotesProvider;

    public SyncNotesFactoryProvider(
            Provider syncNotesProvider
    ) {
        this.syncNotesProvider = syncNotesProvider;
    }

    public static SyncNotesFactoryProvider create(
            Provider syncNotesProvider
    ) {
        return new SyncNotesFactoryProvider(syncNotesProvider);
    }

    public static SyncNotesFactory newInstance(Provider syncNotes) {
        return new SyncNotesFactory(syncNotes);
    }

    @Override
    public SyncNotesFactory get()  {
        return newInstance(syncNotesProvider);
    }
}

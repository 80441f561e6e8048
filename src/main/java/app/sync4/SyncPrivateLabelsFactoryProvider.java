/*
 * Supplies a new SyncPrivateLabelsFactory on every get, each sharing the provider stored here. A
 * null provider is not caught here but in the SyncPrivateLabelsFactory constructor, which throws
 * with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPrivateLabelsFactoryProvider implements Factory {

    private final Provider syncPrivateLabelsProvider;

    public SyncPrivateLabelsFactoryProvider(
            Provider syncPrivateLabelsProvider
    ) {
        this.syncPrivateLabelsProvider = syncPrivateLabelsProvider;
    }

    public static SyncPrivateLabelsFactoryProvider create(
            Provider syncPrivateLabelsProvider
    ) {
        return new SyncPrivateLabelsFactoryProvider(syncPrivateLabelsProvider);
    }

    public static SyncPrivateLabelsFactory newInstance(Provider syncPrivateLabels) {
        return new SyncPrivateLabelsFactory(syncPrivateLabels);
    }

    @Override
    public SyncPrivateLabelsFactory get()  {
        return newInstance(syncPrivateLabelsProvider);
    }
}

/*
 * Supplies a new SyncPrivateDocumentsFactory on every get, all built over the provider stored
 * here. The provider is stored without a check, so a null provider only fails when get or
 * newInstance builds a factory, throwing with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPrivateDocumentsFactoryProvider implements Factory {

    private final Provider syncPrivateDocumentsProvider;

    public SyncPrivateDocumentsFactoryProvider(
            Provider syncPrivateDocumentsProvider
    ) {
        this.syncPrivateDocumentsProvider = syncPrivateDocumentsProvider;
    }

    public static SyncPrivateDocumentsFactoryProvider create(
            Provider syncPrivateDocumentsProvider
    ) {
        return new SyncPrivateDocumentsFactoryProvider(syncPrivateDocumentsProvider);
    }

    public static SyncPrivateDocumentsFactory newInstance(Provider syncPrivateDocuments) {
        return new SyncPrivateDocumentsFactory(syncPrivateDocuments);
    }

    @Override
    public SyncPrivateDocumentsFactory get()  {
        return newInstance(syncPrivateDocumentsProvider);
    }
}

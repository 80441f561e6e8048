/*
 * Supplies a new SyncFileFactory on every get, each built over the same stored provider. That
 * provider is stored unchecked, so a null provider fails only when a factory is built, throwing
 * with index 1.
 */
package app.sync4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFileFactoryProvider implements Factory {

    private final Provider storageProvider;

    public SyncFileFactoryProvider(
            Provider storageProvider
    ) {
        this.storageProvider = storageProvider;
    }

    public static SyncFileFactoryProvider create(
            Provider storageProvider
    ) {
        return new SyncFileFactoryProvider(storageProvider);
    }

    public static SyncFileFactory newInstance(Provider storage) {
        return new SyncFileFactory(storage);
    }

    @Override
    public SyncFileFactory get()  {
        return newInstance(storageProvider);
    }
}

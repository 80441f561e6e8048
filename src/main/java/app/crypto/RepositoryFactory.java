/*
 * Builds a new NotificationCrypto from a DataCipher and a NotificationKeyStore on each get() call.
 */
package app.crypto;

import dagger.internal.Factory;
import app.crypto2.DataCipher;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    private final Provider preferencesProvider;
    private final Provider repositoryProvider;

    /**
     * The first argument supplies the DataCipher and the second the NotificationKeyStore, which is
     * the same order that create() and newInstance use.
     */
    public RepositoryFactory(Provider provider, Provider provider2) {
        this.repositoryProvider = provider;
        this.preferencesProvider = provider2;
    }

    public static RepositoryFactory create(Provider provider, Provider provider2) {
        return new RepositoryFactory(provider, provider2);
    }

    public static NotificationCrypto newInstance(DataCipher dataCipher, NotificationKeyStore notificationKeyStore) {
        return new NotificationCrypto(dataCipher, notificationKeyStore);
    }

    @Override
    public NotificationCrypto get() {
        // A provider that yields the wrong type fails here with ClassCastException.
        return newInstance((DataCipher) this.repositoryProvider.get(), (NotificationKeyStore) this.preferencesProvider.get());
    }
}

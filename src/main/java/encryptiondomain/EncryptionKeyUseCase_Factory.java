/*
 * Produces PasswordKeyDeriver instances: get() resolves the KeyDerivator and MdkStorage providers
 * at once, wraps the third provider in a lazy handle, and hands all three to newInstance, which
 * only calls the constructor. Nothing is kept between calls.
 */
package encryptiondomain;

import app.crypto2.KeyDerivator;
import app.keystore.PasswordKeyDeriver;
import app.security.MdkStorage;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PasswordKeyDeriver from its providers; each get() asks them again for a new one.
 */
public final class EncryptionKeyUseCase_Factory implements Factory {
    private final Provider keyDerivatorProvider;
    private final Provider generateAppKeyProvider;
    private final Provider mdkStorageProvider;

    public EncryptionKeyUseCase_Factory(Provider keyDerivatorProvider, Provider generateAppKeyProvider, Provider mdkStorageProvider) {
        this.keyDerivatorProvider = keyDerivatorProvider;
        this.generateAppKeyProvider = generateAppKeyProvider;
        this.mdkStorageProvider = mdkStorageProvider;
    }

    @Override
    public PasswordKeyDeriver get() {
        // DoubleCheck.lazy holds off calling generateAppKeyProvider until the deriver first asks
        // for the value, then caches it. A new Lazy is made on every get(), so derivers never
        // share it. A provider of the wrong type makes the unchecked cast throw
        // ClassCastException.
        return newInstance((KeyDerivator) keyDerivatorProvider.get(), DoubleCheck.lazy(generateAppKeyProvider), (MdkStorage) mdkStorageProvider.get());
    }

    public static EncryptionKeyUseCase_Factory create(Provider keyDerivatorProvider, Provider generateAppKeyProvider, Provider mdkStorageProvider) {
        return new EncryptionKeyUseCase_Factory(keyDerivatorProvider, generateAppKeyProvider, mdkStorageProvider);
    }

    public static PasswordKeyDeriver newInstance(KeyDerivator keyDerivator, Lazy generateAppKey, MdkStorage mdkStorage) {
        return new PasswordKeyDeriver(keyDerivator, generateAppKey, mdkStorage);
    }
}

/*
 * Produces PasswordManager instances: create() stores three providers, and each get() resolves
 * them, casts the values to Cryptor2, EncryptionService and CipherFactory, and passes them through
 * newInstance to the constructor. Nothing is cached, so every call gives a new manager.
 */
package encryptiondomain;

import app.crypto2.CipherFactory;
import app.crypto2.Cryptor2;
import app.encryption.EncryptionService;
import app.keystore.PasswordManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PasswordManager from its providers; each get() asks them again for a new one.
 */
public final class EncryptionSetupUseCase_Factory implements Factory {
    private final Provider dataCryptorProvider;
    private final Provider repositoryProvider;
    private final Provider cipherFactoryProvider;

    public EncryptionSetupUseCase_Factory(Provider dataCryptorProvider, Provider repositoryProvider, Provider cipherFactoryProvider) {
        this.dataCryptorProvider = dataCryptorProvider;
        this.repositoryProvider = repositoryProvider;
        this.cipherFactoryProvider = cipherFactoryProvider;
    }

    @Override
    public PasswordManager get() {
        // The casts are unchecked. A provider bound to another type makes this line throw
        // ClassCastException at run time rather than fail at compile time.
        return newInstance((Cryptor2) dataCryptorProvider.get(), (EncryptionService) repositoryProvider.get(), (CipherFactory) cipherFactoryProvider.get());
    }

    public static EncryptionSetupUseCase_Factory create(Provider dataCryptorProvider, Provider repositoryProvider, Provider cipherFactoryProvider) {
        return new EncryptionSetupUseCase_Factory(dataCryptorProvider, repositoryProvider, cipherFactoryProvider);
    }

    /**
     * Can be called without providers, to build a manager from parts that are already resolved.
     */
    public static PasswordManager newInstance(Cryptor2 dataCryptor, EncryptionService repository, CipherFactory cipherFactory) {
        return new PasswordManager(dataCryptor, repository, cipherFactory);
    }
}

/*
 * Produces LockAppUseCase instances from an MdkStorage provider and a SessionManager provider.
 * Each get() resolves both at that moment and passes them through newInstance to the constructor,
 * so every call returns a new use case.
 */
package encryptiondomain;

import app.keystore.LockAppUseCase;
import app.security.MdkStorage;
import app.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LockAppUseCase from its providers; each get() asks them again for a new one.
 */
public final class EncryptionStatusUseCase_Factory implements Factory {
    private final Provider mdkInMemoryStorageProvider;
    private final Provider appLockProvider;

    public EncryptionStatusUseCase_Factory(Provider mdkInMemoryStorageProvider, Provider appLockProvider) {
        this.mdkInMemoryStorageProvider = mdkInMemoryStorageProvider;
        this.appLockProvider = appLockProvider;
    }

    @Override
    public LockAppUseCase get() {
        // The arguments follow the constructor's order: storage first, session manager second. The
        // unchecked casts throw ClassCastException if a provider yields another type.
        return newInstance((MdkStorage) mdkInMemoryStorageProvider.get(), (SessionManager) appLockProvider.get());
    }

    public static EncryptionStatusUseCase_Factory create(Provider mdkInMemoryStorageProvider, Provider appLockProvider) {
        return new EncryptionStatusUseCase_Factory(mdkInMemoryStorageProvider, appLockProvider);
    }

    public static LockAppUseCase newInstance(MdkStorage mdkInMemoryStorage, SessionManager appLock) {
        return new LockAppUseCase(mdkInMemoryStorage, appLock);
    }
}

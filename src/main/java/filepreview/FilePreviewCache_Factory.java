/*
 * Produces FingerprintKeyManager instances from an MdkStorage provider and a SharedPreferences
 * provider. get() resolves both on each call and passes them through newInstance to the
 * constructor, so a new manager is returned every time.
 */
package filepreview;

import android.content.SharedPreferences;
import app.biometric.FingerprintKeyManager;
import app.security.MdkStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FingerprintKeyManager from its providers; each get() asks them again for a new one.
 */
public final class FilePreviewCache_Factory implements Factory {
    private final Provider mdkInMemoryStorageProvider;
    private final Provider sharedPreferencesProvider;

    public FilePreviewCache_Factory(Provider mdkInMemoryStorageProvider, Provider sharedPreferencesProvider) {
        this.mdkInMemoryStorageProvider = mdkInMemoryStorageProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public FingerprintKeyManager get() {
        // Storage comes first and preferences second, matching the constructor. A provider of
        // another type makes the cast throw ClassCastException.
        return newInstance((MdkStorage) mdkInMemoryStorageProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
    }

    public static FilePreviewCache_Factory create(Provider mdkInMemoryStorageProvider, Provider sharedPreferencesProvider) {
        return new FilePreviewCache_Factory(mdkInMemoryStorageProvider, sharedPreferencesProvider);
    }

    /**
     * Passes already resolved values straight to the constructor, without providers.
     */
    public static FingerprintKeyManager newInstance(MdkStorage mdkInMemoryStorage, SharedPreferences sharedPreferences) {
        return new FingerprintKeyManager(mdkInMemoryStorage, sharedPreferences);
    }
}

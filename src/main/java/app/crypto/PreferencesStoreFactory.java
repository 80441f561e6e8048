/*
 * Builds a NotificationKeyStore on every get() call from a SharedPreferences and a DataCipher,
 * each taken from its own provider.
 */
package app.crypto;

import dagger.internal.Factory;
import app.crypto2.DataCipher;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory {
    private final Provider sharedPreferencesProvider;
    private final Provider storeProvider;

    /**
     * The first provider must yield SharedPreferences and the second a DataCipher, matching
     * newInstance's parameter order. create() keeps that order.
     */
    public PreferencesStoreFactory(Provider sharedPreferencesProvider, Provider storeProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.storeProvider = storeProvider;
    }

    public static PreferencesStoreFactory create(Provider provider, Provider provider2) {
        return new PreferencesStoreFactory(provider, provider2);
    }

    public static NotificationKeyStore newInstance(SharedPreferences sharedPreferences, DataCipher dataCipher) {
        return new NotificationKeyStore(sharedPreferences, dataCipher);
    }

    @Override
    public NotificationKeyStore get() {
        // Both providers are queried again on each call, so whether instances are shared depends
        // only on how those providers were bound.
        return newInstance((SharedPreferences) this.sharedPreferencesProvider.get(), (DataCipher) this.storeProvider.get());
    }
}

/*
 * Dagger factory for BiometricAvailability: the constructor and create keep the SharedPreferences
 * and Context providers, and get() reads both and hands them to newInstance, the only place the
 * constructor is called.
 */
package app.biometric;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BiometricAvailability on every get() from the current values of its providers.
 */
public final class BiometricAvailability_Factory implements Factory<BiometricAvailability> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Context> contextProvider;

    public BiometricAvailability_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Context> contextProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BiometricAvailability get() {
        // The providers are read in argument order, preferences first; being typed, they need no
        // casts.
        return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
    }

    public static BiometricAvailability_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Context> contextProvider) {
        return new BiometricAvailability_Factory(sharedPreferencesProvider, contextProvider);
    }

    /**
     * Builds one instance from values already at hand, without touching any provider.
     */
    public static BiometricAvailability newInstance(SharedPreferences sharedPreferences, Context context) {
        return new BiometricAvailability(sharedPreferences, context);
    }
}

/*
 * Dagger factory producing BiometricDelegate instances from a BiometricAvailability provider.
 * create only wraps a provider, and the provider is read each time get runs. get then delegates to
 * the static newInstance, so a caller already holding a BiometricAvailability can build a delegate
 * without any provider.
 */
package di.factory;

import app.biometric.BiometricAvailability;
import app.biometric.BiometricDelegate;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModelFactory implements Factory {
    private final Provider biometricAvailabilityProvider;

    public ModelFactory(Provider biometricAvailabilityProvider) {
        this.biometricAvailabilityProvider = biometricAvailabilityProvider;
    }

    @Override
    public BiometricDelegate get() {
        // A new BiometricDelegate is built on every call, using whatever the provider
        // returns at that moment.
        return newInstance((BiometricAvailability) this.biometricAvailabilityProvider.get());
    }

    public static ModelFactory create(Provider biometricAvailabilityProvider) {
        return new ModelFactory(biometricAvailabilityProvider);
    }

    public static BiometricDelegate newInstance(BiometricAvailability biometricAvailability) {
        return new BiometricDelegate(biometricAvailability);
    }
}

/*
 * Produces FingerprintReset instances from a BiometricAvailability provider and a
 * FingerprintKeyManager provider. Each get() resolves both and passes them through newInstance, so
 * every call returns a new FingerprintReset.
 */
package filepreview;

import app.biometric.BiometricAvailability;
import app.biometric.FingerprintKeyManager;
import app.biometric.FingerprintReset;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FingerprintReset from its providers; each get() asks them again for a new one.
 */
public final class PreviewRenderer_Factory implements Factory {
    private final Provider biometricProvider;
    private final Provider fingerprintKeyManagerProvider;

    public PreviewRenderer_Factory(Provider biometricProvider, Provider fingerprintKeyManagerProvider) {
        this.biometricProvider = biometricProvider;
        this.fingerprintKeyManagerProvider = fingerprintKeyManagerProvider;
    }

    @Override
    public FingerprintReset get() {
        // Both providers are resolved at call time, in constructor order. A provider bound to
        // another type makes the cast throw ClassCastException.
        return newInstance((BiometricAvailability) biometricProvider.get(), (FingerprintKeyManager) fingerprintKeyManagerProvider.get());
    }

    public static PreviewRenderer_Factory create(Provider biometricProvider, Provider fingerprintKeyManagerProvider) {
        return new PreviewRenderer_Factory(biometricProvider, fingerprintKeyManagerProvider);
    }

    /**
     * Builds from resolved values without any provider.
     */
    public static FingerprintReset newInstance(BiometricAvailability biometric, FingerprintKeyManager fingerprintKeyManager) {
        return new FingerprintReset(biometric, fingerprintKeyManager);
    }
}

/*
 * Produces FingerprintEnrollHelper instances: each get() resolves a FingerprintAuthenticator, a
 * Context and a BiometricAvailability provider and passes them through newInstance to the
 * constructor, giving a new helper on every call.
 */
package filepreview;

import android.content.Context;
import app.biometric.BiometricAvailability;
import app.biometric.FingerprintAuthenticator;
import app.biometric.FingerprintEnrollHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FingerprintEnrollHelper from its providers; each get() asks them again for a new one.
 */
public final class PreviewLoader_Factory implements Factory {
    private final Provider unlockFingerPrintProvider;
    private final Provider contextProvider;
    private final Provider biometricProvider;

    public PreviewLoader_Factory(Provider unlockFingerPrintProvider, Provider contextProvider, Provider biometricProvider) {
        this.unlockFingerPrintProvider = unlockFingerPrintProvider;
        this.contextProvider = contextProvider;
        this.biometricProvider = biometricProvider;
    }

    @Override
    public FingerprintEnrollHelper get() {
        // The authenticator is resolved again on each call, so unless its provider is scoped, each
        // helper gets its own. The unchecked casts throw ClassCastException if a provider yields
        // another type.
        return newInstance((FingerprintAuthenticator) unlockFingerPrintProvider.get(), (Context) contextProvider.get(), (BiometricAvailability) biometricProvider.get());
    }

    public static PreviewLoader_Factory create(Provider unlockFingerPrintProvider, Provider contextProvider, Provider biometricProvider) {
        return new PreviewLoader_Factory(unlockFingerPrintProvider, contextProvider, biometricProvider);
    }

    /**
     * Gives a direct path to the constructor for values that are already resolved, keeping the
     * same argument order.
     */
    public static FingerprintEnrollHelper newInstance(FingerprintAuthenticator unlockFingerPrint, Context context, BiometricAvailability biometric) {
        return new FingerprintEnrollHelper(unlockFingerPrint, context, biometric);
    }
}

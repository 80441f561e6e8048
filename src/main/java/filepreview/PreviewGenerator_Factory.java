/*
 * Produces FingerprintAuthenticator instances from six providers: a Context, a FingerprintReset, a
 * SessionManager, a FingerprintKeyManager, a PromptInfoFactory and a BiometricAvailability.
 * create() only stores them; each get() resolves all six, casts the values and passes them through
 * newInstance to the constructor. Nothing is cached, so each call yields a separate authenticator
 * built from the providers' values at that moment.
 */
package filepreview;

import android.content.Context;
import app.biometric.BiometricAvailability;
import app.biometric.FingerprintAuthenticator;
import app.biometric.FingerprintKeyManager;
import app.biometric.FingerprintReset;
import app.biometric.PromptInfoFactory;
import app.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FingerprintAuthenticator from its providers; each get() asks them again for a new one.
 */
public final class PreviewGenerator_Factory implements Factory {
    /**
     * In this class the six fields are read only in get(), in the order listed, which is the
     * constructor's order.
     */
    private final Provider contextProvider;
    private final Provider dismissFingerPrintProvider;
    private final Provider appLockProvider;
    private final Provider fingerprintKeyManagerProvider;
    private final Provider preparePromptInfoProvider;
    private final Provider biometricProvider;

    public PreviewGenerator_Factory(Provider contextProvider, Provider dismissFingerPrintProvider, Provider appLockProvider, Provider fingerprintKeyManagerProvider, Provider preparePromptInfoProvider, Provider biometricProvider) {
        this.contextProvider = contextProvider;
        this.dismissFingerPrintProvider = dismissFingerPrintProvider;
        this.appLockProvider = appLockProvider;
        this.fingerprintKeyManagerProvider = fingerprintKeyManagerProvider;
        this.preparePromptInfoProvider = preparePromptInfoProvider;
        this.biometricProvider = biometricProvider;
    }

    @Override
    public FingerprintAuthenticator get() {
        // All six casts are unchecked, so a provider of a different type throws ClassCastException
        // here. A provider that throws on its own also stops the authenticator from being built.
        return newInstance((Context) contextProvider.get(), (FingerprintReset) dismissFingerPrintProvider.get(), (SessionManager) appLockProvider.get(), (FingerprintKeyManager) fingerprintKeyManagerProvider.get(), (PromptInfoFactory) preparePromptInfoProvider.get(), (BiometricAvailability) biometricProvider.get());
    }

    public static PreviewGenerator_Factory create(Provider contextProvider, Provider dismissFingerPrintProvider, Provider appLockProvider, Provider fingerprintKeyManagerProvider, Provider preparePromptInfoProvider, Provider biometricProvider) {
        return new PreviewGenerator_Factory(contextProvider, dismissFingerPrintProvider, appLockProvider, fingerprintKeyManagerProvider, preparePromptInfoProvider, biometricProvider);
    }

    /**
     * Builds directly from resolved values. get() uses it, and it also works without any provider.
     */
    public static FingerprintAuthenticator newInstance(Context context, FingerprintReset dismissFingerPrint, SessionManager appLock, FingerprintKeyManager fingerprintKeyManager, PromptInfoFactory preparePromptInfo, BiometricAvailability biometric) {
        return new FingerprintAuthenticator(context, dismissFingerPrint, appLock, fingerprintKeyManager, preparePromptInfo, biometric);
    }
}

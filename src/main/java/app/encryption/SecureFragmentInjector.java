/*
 * Assigns dependencies to fields of a SecureFragmentCompose, with one static method per field.
 * Each method only writes its own field, so the methods can run in any order, and a later call for
 * the same field replaces the earlier value. Method names do not match the fields they set;
 * injectEncryptionHelper, for instance, sets analytics.
 */
package app.encryption;

import app.analytics.EventTracker;
import app.biometric.BiometricAvailability;
import app.biometric.FingerprintAuthenticator;
import app.navdrawer.FlowCoordinator;
import dagger.Lazy;
import setup.ActionTargetBase;

import ch.velsator.boardroom.feature.encryption.SecureFragmentCompose;

public abstract class SecureFragmentInjector {

    public static void injectEncryptionHelper(SecureFragmentCompose instance, EventTracker eventTracker) {
        instance.analytics = eventTracker;
    }

    public static void injectKeyManager(SecureFragmentCompose instance, BiometricAvailability biometricAvailability) {
        instance.biometric = biometricAvailability;
    }

    public static void injectPreferences(SecureFragmentCompose instance, FlowCoordinator flowCoordinator) {
        instance.navigator = flowCoordinator;
    }

    public static void injectTokenStore(SecureFragmentCompose instance, ActionTargetBase actionTargetBase) {
        instance.touchEventsController = actionTargetBase;
    }

    public static void injectSessionStore(SecureFragmentCompose instance, FingerprintAuthenticator fingerprintAuthenticator) {
        instance.unlockFingerPrint = fingerprintAuthenticator;
    }

    /**
     * Stores the Lazy wrapper itself, so its value is only produced when the fragment calls get on
     * flowNavigator.
     */
    public static void injectCrypto(SecureFragmentCompose instance, Lazy appKeyProvider) {
        instance.flowNavigator = appKeyProvider;
    }

}

package ch.velsator.boardroom.feature.encryption.fingerprint;

import app.biometric.FingerprintEnrollHelper;

/**
 * Field injector for BaseFingerprintFragment, the base of the fingerprint and security screens; it
 * assigns the field directly.
 */
public abstract class BaseFingerprintFragmentMembersInjector {
    public static void injectFingerprintHelper(BaseFingerprintFragment instance, FingerprintEnrollHelper fingerprintHelper) {
        instance.enrollFingerPrint = fingerprintHelper;
    }
}

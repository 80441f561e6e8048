/*
 * Clears the stored fingerprint-enabled flag, then asks FingerprintKeyManager to clear its keys.
 */
package app.biometric

class FingerprintReset(
    private val biometric: BiometricAvailability,
    private val fingerprintKeyManager: FingerprintKeyManager
) {
    fun resetFingerprint() {
        biometric.disableFingerprint()
        fingerprintKeyManager.clearKeys()
    }
}

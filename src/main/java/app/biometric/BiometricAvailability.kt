/*
 * Reports whether strong biometrics are usable and persists whether the user enabled fingerprint
 * unlock and whether an update was proposed. Each read of biometricStatus queries BiometricManager
 * afresh and clears the enabled flag on any non-success result, so isFingerprintReady and
 * isBiometricSupported share that side effect.
 */
package app.biometric

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import app.prefs2.BooleanPrefDelegate
import timber.log.Timber

class BiometricAvailability(
    sharedPreferences: SharedPreferences,
    private val context: Context
) {
    /**
     * Stored via BooleanPrefDelegate with false passed in; only the enable and disable methods
     * change it.
     */
    var fingerPrintEnrolled: Boolean by BooleanPrefDelegate(sharedPreferences, false)
        private set

    var fingerPrintUpdateProposed: Boolean by BooleanPrefDelegate(sharedPreferences, false)
        private set

    companion object {
        /**
         * This is the same authenticator class that biometricStatus checks, so enrollment asks for
         * the kind of biometric required here.
         */
        const val STABLE_FLAG = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }

    private val isAvailable get() = biometricStatus == BiometricStatus.Available

    val biometricStatus: BiometricStatus
        get() {
            val biometricManager = BiometricManager.from(context)
            return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    disableFingerprint()
                    BiometricStatus.Unavailable
                }
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    BiometricStatus.Available
                }
                // Kept apart from Unavailable so the enrollment helper can offer system settings;
                // isBiometricSupported still returns true for it.
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    disableFingerprint()
                    BiometricStatus.NotEnrolled
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    disableFingerprint()
                    BiometricStatus.Unavailable
                }
                else -> {
                    disableFingerprint()
                    Timber.e("UNKNOWN BIOMETRIC ERROR: $this")
                    BiometricStatus.Unavailable
                }
            }
        }

    fun disableFingerprint() {
        fingerPrintEnrolled = false
    }

    fun enableFingerprint() {
        fingerPrintEnrolled = true
    }

    /**
     * Reading isAvailable runs biometricStatus first, so a lost enrollment clears the flag before
     * it is read; e.g. NONE_ENROLLED sets it false and this returns false.
     */
    fun isFingerprintReady(): Boolean {
        return isAvailable && fingerPrintEnrolled
    }

    fun isBiometricSupported(): Boolean =
        biometricStatus != BiometricStatus.Unavailable

    fun markUpdateProposed() {
        fingerPrintUpdateProposed = true
    }
}

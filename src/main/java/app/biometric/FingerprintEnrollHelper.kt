/*
 * Drives fingerprint enrollment from a fingerprint fragment and reports the outcome through one
 * isEnrolled callback. enrollIfNeeded reads the current biometric status and branches on it. When
 * biometrics are usable, it hands off to FingerprintAuthenticator with isEncrypt set. When nothing
 * is enrolled, it asks the user through a confirm sheet before opening the system enrollment
 * settings. Otherwise it shows a toast and reports false.
 */
package app.biometric

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.sheet.ConfirmSheet
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.encryption.fingerprint.BaseFingerprintFragment

class FingerprintEnrollHelper(
    private val unlockFingerPrint: FingerprintAuthenticator,
    private val context: Context,
    private val biometric: BiometricAvailability
) {
    /**
     * Used for the Unavailable status: shows a short toast, then reports false at once.
     */
    private fun notifyUnavailable(isEnrolled: (Boolean) -> Unit) {
        // Toast saying that this is not supported
        Toast.makeText(
            context,
            R.string.part_fingerprint_not_enrolled,
            Toast.LENGTH_SHORT
        ).show()
        isEnrolled(false)
    }

    private fun launchEnrollmentSettings(fragment: BaseFingerprintFragment<*>, isEnrolled: (Boolean) -> Unit) {
        // ACTION_BIOMETRIC_ENROLL and its allowed-authenticators extra exist from API 30 (R);
        // older versions fall back to the fingerprint-only enrollment action, which takes no
        // extra.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricAvailability.STABLE_FLAG)
            }
        } else {
            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        }

        // On cancel, false is reported here; on confirm, the intent and the callback go to the
        // fragment's launchEnrollment.
        fragment.showNoEnrollmentDialog(
            onCancel = {
                isEnrolled(false)
            },
            onConfirm = {
                fragment.launchEnrollment(intent, isEnrolled)
            }
        )
    }

    /**
     * This is an extension on Fragment, so getString and parentFragmentManager come from the host
     * fragment.
     */
    private fun Fragment.showNoEnrollmentDialog(onCancel: () -> Unit, onConfirm: () -> Unit) {
        ConfirmSheet.create(
            continuation = onConfirm,
            dismiss = onCancel,
            title = getString(R.string.part_fingerprint_no_enrollment_title),
            content = getString(R.string.part_fingerprint_no_enrollment_message),
            continuationLabel = getString(R.string.general_enroll)
        )
            .show(parentFragmentManager, "no fingerprint enrolled")
    }

    fun enrollIfNeeded(enrollBiometricFragment: BaseFingerprintFragment<*>, isEnrolled: (Boolean) -> Unit) {
        when (biometric.biometricStatus) {
            BiometricStatus.Available -> {
                unlockFingerPrint.authenticate(enrollBiometricFragment, isEncrypt = true, isEnrolled = isEnrolled)
            }
            BiometricStatus.NotEnrolled -> {
                launchEnrollmentSettings(enrollBiometricFragment, isEnrolled)
            }
            BiometricStatus.Unavailable -> {
                notifyUnavailable(isEnrolled)
            }
        }
    }
}

/*
 * A view model that forwards enrollment checks to FingerprintEnrollHelper, passing the host
 * fragment and callback through unchanged.
 */
package app.biometric

import app.core.base.BaseViewModel
import ch.velsator.boardroom.feature.encryption.fingerprint.BaseFingerprintFragment

class FingerprintEnrollPresenter(
    private val enrollFingerPrint: FingerprintEnrollHelper
) : BaseViewModel() {

    fun checkEnrollment(host: BaseFingerprintFragment<*>, isEnrolled: (Boolean) -> Unit) {
        enrollFingerPrint.enrollIfNeeded(
            enrollBiometricFragment = host,
            isEnrolled = isEnrolled
        )
    }
}

/*
 * Base fragment that starts a fingerprint enrollment activity and reports back through a callback
 * whether enrollment succeeded. launchEnrollment stores the callback before it launches the
 * intent. The result handler then reads that callback: an accepted result code asks the presenter
 * to check enrollment again, and any other code reports false.
 */
package ch.velsator.boardroom.feature.encryption.fingerprint

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.biometric.FingerprintEnrollHelper
import app.biometric.FingerprintEnrollPresenter
import javax.inject.Inject
import ui.theme.ThemedFragment

abstract class BaseFingerprintFragment<T : ViewDataBinding> : ThemedFragment<T>() {
    @Inject
    lateinit var enrollFingerPrint: FingerprintEnrollHelper

    protected val navigatorViewModel: FingerprintEnrollPresenter by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )
    /**
     * The result handler reads this, so launchEnrollment must set it before any result arrives.
     */
    private lateinit var fingerprintResult: (Boolean) -> Unit

    /**
     * This is registered while the fragment is constructed, because registerForActivityResult must
     * be called before the fragment reaches the created state.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleEnrollResult(it)
    }

    fun launchEnrollment(intent: Intent, isEnrolled: (Boolean) -> Unit) {
        fingerprintResult = isEnrolled
        resultLauncher.launch(intent)
    }

    private fun handleEnrollResult(result: ActivityResult) {
        // Result code 3 is handled like RESULT_OK: the enrollment state is checked again
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == 3) {
            navigatorViewModel.checkEnrollment(this, fingerprintResult)
        } else {
            fingerprintResult(false)
        }
    }
}

/*
 * Shows the PIN unlock screen in Compose and reacts to the outcomes the view model reports. A
 * confirmed PIN verifies the device through the host activity, hides the banner and leaves the
 * screen, while a cleared device starts the setup flow. Biometric unlock requests from the view
 * model start fingerprint authentication when it is available, which closes the screen on success,
 * or show a snackbar otherwise. The help action tracks an event and opens the support flow.
 */
package ch.velsator.boardroom.feature.encryption

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import app.analytics.EventTracker
import app.biometric.BiometricAvailability
import app.biometric.BiometricStatus
import app.biometric.FingerprintAuthenticator
import app.core.base.BaseComposeFragment
import app.encryption.ui.SecureScreen
import app.navdrawer.FileViewerNavigation
import app.navdrawer.FlowCoordinator
import app.state.Once
import app.util.hideKeyboard
import app.util.observeLiveData
import app.util.observeNonNull
import app.util.showSnackbar

import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.homeview.MainActivity

import setup.ActionTargetBase

import dagger.Lazy

import javax.inject.Inject

class SecureFragmentCompose : BaseComposeFragment() {

    @Inject
    lateinit var navigator: FlowCoordinator

    @Inject
    lateinit var flowNavigator: Lazy<FileViewerNavigation>
    /**
     * Resolved on first use, so the lazily injected navigation is only obtained when the screen
     * closes.
     */
    private val fragmentScope by lazy { flowNavigator.get() as FileViewerNavigation }

    @Inject
    internal lateinit var touchEventsController: ActionTargetBase
    private val viewModel: PinEntryViewModel by viewModels { viewModelFactory.createFactory(this, arguments) }

    @Inject
    lateinit var biometric: BiometricAvailability

    @Inject
    lateinit var unlockFingerPrint: FingerprintAuthenticator

    @Inject
    lateinit var analytics: EventTracker

    @Composable
    override fun SetContent() {
        SecureScreen(::openHelp)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // A null event, or an event whose take yields something other than the two handled values,
        // falls to the else branch and does nothing.
        observeLiveData(viewModel.pinLiveData, ::handleOutcome)
        observeNonNull(viewModel.biometricDelegate.unlockRequests()) { requestBiometricUnlock() }
    }

    private fun handleOutcome(event: Once<PinEntryViewModel.PinEvent>?) {
        when (event?.take()) {
            PinEntryViewModel.PinEvent.PIN_CONFIRMED -> {
                (activity as? MainActivity)?.verifyDevice()
                touchEventsController.hideBanner()
                closePinDialog()
            }
            PinEntryViewModel.PinEvent.DEVICE_CLEARED -> {
                navigator.navigateToFlow(FlowCoordinator.Flow.SetupFlow)
            }

            else -> { /* do nothing */ }
        }
    }

    private fun closePinDialog() {
        // Counts the unlock before navigating back; both the PIN and the fingerprint paths close
        // through here.
        viewModel.incrementUnlocks()
        fragmentScope.navigateBack()
    }

    private fun openHelp() {
        hideKeyboard()
        analytics.track(EventTracker.Event.NeedHelpEvent)
        navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(false))
    }

    private fun requestBiometricUnlock() {
        // Any status other than Available shows an error: NotEnrolled gets its own message, every
        // other status the generic one.
        when (val status = biometric.biometricStatus) {
            BiometricStatus.Available -> {
                // A failed authentication leaves the screen open for PIN entry.
                unlockFingerPrint.authenticate(this, false) { success ->
                    if (success) closePinDialog()
                }
            }
            else -> {
                val message =
                    if (status == BiometricStatus.NotEnrolled) R.string.fingerprint_error_not_enrolled else R.string.generic_error
                showSnackbar(getString(message))
            }
        }
    }
}

/*
 * Themed screen with three buttons, built on the fingerprint enrollment base. onBind sets the
 * binding's enabled flag from the navigation arguments, installs one shared click listener and
 * hides the banner. onStart marks an update as proposed each time the fragment starts. A click is
 * routed by which button view was hit. The first button goes back. The second goes back only when
 * the presenter reports enrollment as true. The third hides the keyboard, logs a help event and
 * opens the support flow outside full screen.
 */
package ch.velsator.boardroom.feature.encryption.fingerprint

import app.analytics.EventTracker
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.navArgs
import app.biometric.BiometricAvailability
import biometric.FingerprintFragmentArgs
import ch.velsator.boardroom.R
import ui.binding.ButtonGroupBinding
import javax.inject.Inject
import app.navdrawer.FileViewerNavigation
import app.navdrawer.FlowCoordinator
import setup.ActionTargetBase
import ui.theme.ThemeMode
import app.util.hideKeyboard

class FingerprintFragment(
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_fingerprint,
    private val mode: ThemeMode = ThemeMode.LIGHT
) : BaseFingerprintFragment<ButtonGroupBinding>() {

    override val themeMode: ThemeMode
        get() = mode

    @Inject
    lateinit var navigator: FlowCoordinator

    @Inject
    lateinit var flowNavigator: FileViewerNavigation

    @Inject
    lateinit var touchEventsController: ActionTargetBase

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var biometric: BiometricAvailability

    val args: FingerprintFragmentArgs by navArgs()

    override fun onBind(binding: ButtonGroupBinding) {
        super.onBind(binding)
        binding.isEnabled = args.isEnabled
        binding.clickListener = View.OnClickListener { view -> handleClick(binding, view) }
        touchEventsController.hideBanner()
    }

    override fun onStart() {
        super.onStart()
        biometric.markUpdateProposed()
    }

    private fun handleClick(binding: ButtonGroupBinding, view: View) {
        // Each branch compares the clicked view with one of the binding's button views; a click on
        // any other view matches no branch and does nothing.
        when (view) {
            binding.firstButton -> {
                flowNavigator.navigateBack()
            }
            binding.secondButton -> {
                navigatorViewModel.checkEnrollment(this) {
                    if (it) flowNavigator.navigateBack()
                }
            }
            binding.thirdButton -> {
                hideKeyboard()
                analytics.track(EventTracker.Event.NeedHelpEvent)
                navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(fullScreen = false))
            }
        }
    }
}

package ch.velsator.boardroom.feature.encryption

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.analytics.EventTracker
import app.core.base.BaseComposeFragment
import app.encryption.ui.SecureSetupScreen
import app.navdrawer.FileViewerNavigation
import dagger.Lazy
import app.navdrawer.FlowCoordinator
import app.util.observeLiveData
import ch.velsator.boardroom.core.functional.Event
import javax.inject.Inject

/**
 * Compose fragment for the secure PIN setup screen.
 *
 * Observes [PinSetupViewModel] and continues the flow once the PIN has been created.
 */
class SecureSetupFragmentCompose : BaseComposeFragment() {
    /**
     * Resolved from the injected provider on first use, which happens only once a PIN has been
     * created, not when the fragment is built.
     */
    protected val pinUseCase: FileViewerNavigation by lazy {
        flowNavigator.get()
    }

    private val viewModel: PinSetupViewModel by viewModels { viewModelFactory.createFactory(this, arguments) }

    @Inject
    protected lateinit var flowNavigator: Lazy<FileViewerNavigation>

    @Inject
    protected lateinit var navigator: FlowCoordinator

    @Inject
    lateinit var analytics: EventTracker

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Every PinEvent is routed through handleOutcome; the help action is wired separately in
        // SetContent.
        observeLiveData(viewModel.pinEvents, ::handleOutcome)
    }

    /**
     * Handles `PinEvent` emitted by [PinSetupViewModel].
     *
     * Triggers navigation upon successfully creating a PIN.
     */
    private fun handleOutcome(event: Event<PinSetupViewModel.PinEvent>?) {
        // A null event, or a null from take(), does nothing.
        event?.take()?.let {
            when (it) {
                // PIN_CREATED is the only PinEvent, so this is the only outcome that navigates.
                PinSetupViewModel.PinEvent.PIN_CREATED -> pinUseCase.next()
            }
        }
    }

    /**
     * Launches support flow when user requests help.
     */
    private fun openHelp() {
        // The help request is tracked before the support flow opens.
        analytics.track(EventTracker.Event.NeedHelpEvent)
        navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(fullScreen = false))
    }

    @Composable
    override fun SetContent() {
        SecureSetupScreen(
            onNeedHelpClick = ::openHelp,
        )
    }
}

package ch.velsator.boardroom.feature.auth.login

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import app.analytics.EventTracker
import app.auth.AuthController
import app.core.base.BaseComposeFragment
import app.input.ViewModelFactoryLazy
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel
import ch.velsator.boardroom.core.exception.Failure
import com.jakewharton.processphoenix.ProcessPhoenix
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navdrawer.FileViewerNavigation
import app.navdrawer.FlowCoordinator
import app.setup2.SetupViewModel
import app.state.ResourceSuccess
import app.auth.ui.LoginScreen
import app.util.collectFailures
import app.util.hideKeyboard
import app.util.observeLiveData
import app.util.observeWith

/**
 * A [BaseComposeFragment] that shows the login screen.
 */
@AndroidEntryPoint
class LoginFragment : BaseComposeFragment() {

    /**
     * Scoped to the nav_auth graph, so every fragment in that graph shares this instance for as
     * long as the graph's back stack entry lives.
     */
    // The app's factory builds it from the graph's back stack entry, so it gets that entry's saved
    // state, as LoginScreen does.
    private val loginViewModel by navGraphViewModels<SetupViewModel>(R.id.nav_auth, factoryProducer = ViewModelFactoryLazy(this, R.id.nav_auth, this))
    private val endpointViewModel by navGraphViewModels<EndpointSelectionViewModel>(R.id.nav_auth, factoryProducer = ViewModelFactoryLazy(this, R.id.nav_auth, this))

    @Inject
    internal lateinit var flowNavigator: FileViewerNavigation

    @Inject
    internal lateinit var analytics: EventTracker

    @Inject
    internal lateinit var navigator: FlowCoordinator

    /**
     * Holds the pending [AuthController.AuthRequest], whose token receives the result of the launched activity.
     */
    private var pendingRequest: AuthController.AuthRequest? = null

    // completes the pending request's token with the intent returned by the launched activity.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result?.data
        pendingRequest?.token?.complete(data)
    }

    @Composable
    override fun SetContent() {
        LoginScreen(onNeedHelpClick = this::onNeedHelpClick)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        with(loginViewModel) {
            // runOnce keeps a request from being launched again when the LiveData redelivers its
            // last value to a new observer.
            observeLiveData(authRequests) { once -> once?.runOnce { request -> onRequestReceived(request) } }
            observeWith(state, {
                if (it is ResourceSuccess) {
                    flowNavigator.startNavHostDefaults()
                }
            })

            // This failure restarts the whole process instead of showing an error.
            collectFailures(getEvents()) { failure ->
                if (failure == Failure.RequestKillAppFailure) restartApp()
            }
        }
        with(endpointViewModel) {
            collectFailures(getEvents()) { failure ->
                if (failure is Failure.RequestKillAppFailure) restartApp()
            }
        }
    }

    private fun onRequestReceived(request: AuthController.AuthRequest) {
        // Stored before launching so the result callback can complete this request's token.
        pendingRequest = request
        resultLauncher.launch(request.authIntent)
    }

    private fun restartApp() {
        ProcessPhoenix.triggerRebirth(requireContext())
    }

    private fun onNeedHelpClick() {
        // Hide the keyboard first so it does not stay open over the support flow.
        hideKeyboard()
        analytics.track(EventTracker.Event.NeedHelpEvent)
        navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(false))
    }
}

/*
 * Runs a re-authentication screen inside a parent fragment and reports success back through the
 * activity's fragment manager. The parent's LoginViewModel drives it. Login states animate the
 * icon or finish the screen. Auth requests launch an external activity whose result completes the
 * request's token. Failures either close the screen, post a dialog through the activity-scoped
 * SyncViewModel, or forward the failure to that model's sync requests.
 */
package ch.velsator.boardroom.feature.auth.reauth

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.AuthController
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ui.binding.ImageTitleBinding
import app.dialog.action.ActionTarget
import app.dialog.action.DialogAction
import kotlinx.coroutines.launch
import app.login.LoginViewModel
import app.state.DoneState
import app.state.IdleState
import app.state.Once
import app.state.ResourceSuccess
import app.sync5.SyncViewModel
import app.util.collectFailures
import app.util.observeLiveData
import app.util.observeNonNull

class ReauthFragment : BaseFragment<ImageTitleBinding>() {

    override val layoutId: Int = R.layout.fragment_reauth
    /**
     * Owned by the parent fragment, so this screen observes and drives the same instance the
     * parent holds, built with this fragment's default factory.
     */
    val reauthViewModel by viewModels<LoginViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped, so the dialogs and sync requests posted here go to the instance shared
     * across the activity.
     */
    val endpointViewModel by activityViewModels<SyncViewModel>()

    /**
     * Holds the pending [AuthController.AuthRequest], whose token receives the result of the launched activity.
     */
    private var pendingRequest: AuthController.AuthRequest? = null

    // completes the pending request's token with the intent returned by the launched activity.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result?.data
        // If no request is pending, the result is dropped. A null data intent is passed on as
        // null.
        pendingRequest?.token?.complete(data)
    }

    /**
     * The request must be stored before launching, because the result callback reads
     * pendingRequest to find the token to complete.
     */
    private fun onRequestReceived(request: AuthController.AuthRequest) {
        pendingRequest = request
        resultLauncher.launch(request.authIntent)
    }

    /**
     * Acts only when the icon's drawable is an AnimatedVectorDrawable. Any other drawable is left
     * untouched, and the same holds for stopping.
     */
    private fun startIconAnimation() {
        (binding.iconView.drawable as? AnimatedVectorDrawable)?.start()
    }

    private fun stopIconAnimation() {
        (binding.iconView.drawable as? AnimatedVectorDrawable)?.stop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeNonNull(reauthViewModel.loginState) {
            // Matches the value taken from each emission. Values other than the three handled
            // cases are ignored.
            when (it.take()) {
                DoneState.INSTANCE -> {
                    startIconAnimation()
                }

                IdleState.INSTANCE -> {
                    stopIconAnimation()
                }

                is ResourceSuccess -> {
                    // Posts an empty result under REAUTH_REQUEST_KEY before leaving, so a listener
                    // on the activity's fragment manager learns that re-authentication succeeded.
                    // If the fragment has no activity, no result is sent.
                    activity?.supportFragmentManager?.setFragmentResult(REAUTH_REQUEST_KEY, Bundle.EMPTY)
                    navigateUp()
                }

                else -> Unit
            }
        }

        with(reauthViewModel) {
            // Each auth request arrives wrapped in Once and is handed to runOnce, which launches
            // the auth activity.
            observeLiveData(loginResult) { once -> once?.runOnce { request -> onRequestReceived(request) } }

            collectFailures(getEvents()) { failure ->
                when {
                    // A failed authentication just leaves the screen, with no dialog and no
                    // fragment result.
                    failure is Failure.AuthenticationFailed -> {
                        navigateUp()
                    }

                    failure is Failure.AuthenticationWrongUserLogged -> {
                        // Asks the activity-scoped model to show a dialog. Its positive action
                        // restarts login on the shared view model, and its negative action leaves
                        // the screen.
                        endpointViewModel.events.value = Once(
                            DialogAction.ParamTarget(
                                param = ActionTarget(
                                    positiveAction = reauthViewModel::startLogin,
                                    negativeAction = ::navigateUp
                                )
                            )
                        )
                    }

                    failure is Failure.ServerOnMaintenanceMode -> {
                        // Shows a maintenance message. Confirming leaves the screen, and the
                        // negative action does nothing.
                        endpointViewModel.events.value = Once(
                            DialogAction.MessageTarget(
                                actionTarget = ActionTarget(
                                    positiveAction = ::navigateUp,
                                    negativeAction = {}
                                ),
                                message = getString(ch.velsator.boardroom.core.R.string.error_server_on_maintenance)
                            )
                        )
                    }

                    else -> {
                        // emit suspends, so it runs in a coroutine bound to this fragment's
                        // lifecycle. The failure is forwarded as a one-item list wrapped in Once.
                        lifecycleScope.launch {
                            endpointViewModel.syncRequests.emit(Once(listOf(failure)))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key under which the empty success result is posted on the activity's fragment manager.
         */
        const val REAUTH_REQUEST_KEY = "REAUTH_REQUEST_KEY"
    }
}

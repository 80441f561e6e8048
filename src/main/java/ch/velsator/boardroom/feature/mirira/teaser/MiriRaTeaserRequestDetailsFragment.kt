/*
 * Lets the user send request text for the meeting-minutes feature through MiriRaTeaserViewModel. A
 * click passes the input field's text to sendMinutes. The view model's state updates the binding
 * and leaves the screen on Success. Failure events are routed by kind: network failures wait for
 * connectivity and then run their continuation, auth failures open a confirmation sheet, and other
 * failures go to the activity-scoped SyncViewModel. The sending flag is shared between
 * runWhenConnected calls, so only one wait for connectivity runs at a time.
 */
package ch.velsator.boardroom.feature.mirira.teaser

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import app.state.Once
import app.network.NetworkConnectivity
import app.network.NetworkState
import ui.binding.TeaserBinding
import app.util.collectFailures
import app.util.hideKeyboardOnPause
import app.util.observeNonNull
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.presentation.MiriRaNavigator
import dagger.Lazy
import sync2.MiriRaTeaserRequestDetailsInput
import app.main.RoomListViewModel
import app.sheet.ConfirmSheet
import app.sync5.SyncViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class MiriRaTeaserRequestDetailsFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_tasks_and_decisions_teaser_request_details,
) : BaseFragment<TeaserBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment, so its state lives only as long as this screen.
     */
    private val viewModel by viewModels<MiriRaTeaserViewModel> { viewModelFactory }
    /**
     * Scoped to the activity, so failures emitted into it reach collectors outside this screen.
     */
    private val sharedViewModel by activityViewModels<SyncViewModel> { viewModelFactory }

    /**
     * Prevent user from sending multiple requests after losing the connection
     */
    private val sending = AtomicBoolean(false)

    @Inject
    lateinit var flowNavigator: MiriRaNavigator

    /**
     * Wrapped in Lazy, so the connectivity flow is only obtained when a network failure needs to
     * wait for a connection.
     */
    @Inject
    lateinit var connectivityFlow: Lazy<Flow<NetworkState>>

    override fun onBind(binding: TeaserBinding) {
        super.onBind(binding)
        viewLifecycleOwner.observeNonNull(viewModel.state) {
            // Navigation starts before the binding receives Success, but the binding is still
            // updated with that state afterwards.
            if (it == TeaserState.Success) navigateUp()
            binding.setTeaser(it)
        }
        bindViews()
        hideKeyboardOnPause()
        binding.setClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val syncViewModel = sharedViewModel
        collectFailures(viewModel.getEvents()) {
            when (it) {
                is Failure.NetworkConnection -> {
                    runWhenConnected(it.continuation)
                }
                is Failure.AuthError -> showAuthDialog {
                    // Confirming the sheet hands the failure's continuation to the navigator, with
                    // this fragment as the host.
                    flowNavigator.observeNavigation(this@MiriRaTeaserRequestDetailsFragment, it.continuation)
                }
                else -> {
                    lifecycleScope.launch {
                        // Any other failure is wrapped in Once as a one-element list and emitted
                        // from this fragment's lifecycle scope.
                        syncViewModel.syncRequests.emit(Once(listOf(it)))
                    }
                }
            }
        }
    }

    /**
     * The text may be null, and it is passed on as null.
     */
    override fun onClick(view: View) {
        viewModel.sendMinutes(
            MiriRaTeaserRequestDetailsInput(requestText = binding.inputField.text?.toString())
        )
    }

    private fun bindViews() {
        binding.actions.apply {
            // The actions menu leaves the screen through retry, which only navigates up.
            setMenuClickListener { retry() }
            // This view model is shared across nav_graph_main, so the actions view follows the
            // selected room's colour state from there.
            val roomListViewModel by navGraphViewModels<RoomListViewModel>(R.id.nav_graph_main) { viewModelFactory }
            setLifecycleOwner(roomListViewModel.selectedRoomColorState)
            setTitle(getString(R.string.feature_request_meetingMinutes))
        }
    }

    private fun showAuthDialog(continuation: () -> Unit) {
        ConfirmSheet.create(
            continuation = continuation,
            title = getString(R.string.common_warning),
            content = getString(R.string.common_warning_authError),
            continuationLabel = getString(R.string.common_logout),
        ).show(parentFragmentManager, "need auth")
    }

    private fun runWhenConnected(action: (() -> Unit)?) {
        // Only the first caller flips the flag and starts waiting. A network failure that arrives
        // while a wait is running is dropped, not queued: with two failures in a row, the first
        // launches the wait and the second sees true and returns.
        if (sending.compareAndSet(false, true)) {
            lifecycleScope.launch {
                NetworkConnectivity.awaitConnected(connectivityFlow.get())
                action?.invoke()
                // The flag is cleared after the action runs, including when the action is null, so
                // a later failure can wait again.
                sending.compareAndSet(true, false)
            }
        }
    }

    private fun retry() {
        navigateUp()
    }
}

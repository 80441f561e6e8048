package ch.velsator.boardroom.feature.mirira.teaser

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import app.state.Once
import connectivity.awaitConnected
import ui.binding.TeaserBinding
import app.util.collectFailures
import app.util.hideKeyboardOnPause
import app.util.observeNonNull
import extensions.viOfActivityScopedViewModel
import extensions.viOfNavGraphViewModel
import extensions.viOfViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.presentation.MiriRaNavigator
import provider.AppKeyProvider
import sync2.MiriRaTeaserRequestDetailsInput
import app.main.RoomListViewModel
import app.sheet.ConfirmSheet
import app.sync5.SyncViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class MiriRaTeaserRequestDetailsFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_tasks_and_decisions_teaser_request_details,
) : BaseFragment<TeaserBinding>(), View.OnClickListener {

    private val viewModel by viOfViewModel<MiriRaTeaserViewModel>()
    private val sharedViewModel by viOfActivityScopedViewModel<SyncViewModel>()

    /**
     * Prevent user from sending multiple requests after losing the connection
     */
    private val sending = AtomicBoolean(false)

    @Inject
    lateinit var flowNavigator: MiriRaNavigator

    @Inject
    lateinit var connectivityFlow: AppKeyProvider<Flow<Boolean>>

    override fun onViewBound(binding: TeaserBinding) {
        super.onViewBound(binding)
        viewLifecycleOwner.observeNonNull(viewModel.state) {
            // A success state closes this screen; the binding still receives the state.
            if (it.isSuccess) navigateUp()
            binding.teaser = it
        }
        bindViews()
        hideKeyboardOnPause()
        binding.clickListener = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val syncViewModel = sharedViewModel
        collectFailures(viewModel.failure) {
            when (it) {
                is Failure.NetworkConnection -> {
                    // The continuation re-sends the same input once connectivity reports
                    // connected.
                    runWhenConnected(it.continuation)
                }
                is Failure.AuthError -> showAuthDialog {
                    flowNavigator.handleAuthError(this@MiriRaTeaserRequestDetailsFragment, it.continuation)
                }
                else -> {
                    // Any other failure goes to the activity-scoped sync model, wrapped in Once so
                    // it is consumed a single time.
                    lifecycleScope.launch {
                        syncViewModel.syncRequests.emit(Once(listOf(it)))
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        viewModel.sendMinutes(
            MiriRaTeaserRequestDetailsInput(requestText = binding.inputField.text?.toString())
        )
    }

    private fun bindViews() {
        binding.actions.apply {
            setMenuClickListener { retry() }
            // Shares the room list graph's instance, so the selection state matches the room list.
            val roomListViewModel by viOfNavGraphViewModel<RoomListViewModel>(R.id.room_list_graph)
            setRoomSelectionState(roomListViewModel.roomSelectionState)
            setTitle(getString(R.string.feature_request_meetingMinutes))
        }
    }

    private fun showAuthDialog(continuation: () -> Unit) {
        ConfirmSheet.create(
            onNextClicked = continuation,
            title = getString(R.string.common_warning),
            description = getString(R.string.common_warning_authError),
            onNextText = getString(R.string.common_logout),
        ).show(parentFragmentManager, "need auth")
    }

    private fun runWhenConnected(action: (() -> Unit)?) {
        // Only one reconnect wait runs at a time, so repeated network failures while offline queue
        // a single retry; later ones are dropped until the flag clears.
        if (sending.compareAndSet(false, true)) {
            lifecycleScope.launch {
                connectivityFlow.get().awaitConnected()
                action?.invoke()
                // The flag clears only after the continuation has been invoked, so a failure
                // reported during the wait starts no second wait.
                sending.compareAndSet(true, false)
            }
        }
    }

    /**
     * The menu action only leaves this screen; it does not re-send the request.
     */
    private fun retry() {
        navigateUp()
    }
}

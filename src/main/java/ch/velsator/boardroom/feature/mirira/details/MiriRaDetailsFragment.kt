/*
 * Shows a detail list in a recycler under a toolbar and routes failures from the list's view
 * model. onBind sets up the toolbar, adapter and spacing, then feeds each non-null state from
 * tasksViewModel into the adapter. onInitialize collects failures from the same view model:
 * network failures wait for connectivity and then run their continuation, auth errors go to
 * flowNavigator, and any other failure is sent to the activity-scoped SyncViewModel. A meeting
 * link click is tracked and then opens the meeting flow.
 */
package ch.velsator.boardroom.feature.mirira.details

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.analytics.EventTracker
import app.core.base.BaseFragment
import app.selvenor.ItemDetailViewModel
import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.main.RoomListViewModel
import app.navdrawer.FlowCoordinator
import app.network.NetworkConnectivity
import app.network.NetworkState
import app.presentation.MiriRaNavigator
import app.state.Once
import app.sync5.SyncViewModel
import app.mirira.adapters.ScreenView
import app.util.bindAdapter
import app.util.collectFailures
import app.util.dpToPx
import app.util.observeNonNull
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.binding.RecyclerToolbarBinding

class MiriRaDetailsFragment(
    override val layoutId: Int = R.layout.fragment_tasks_and_decisions_details
) : BaseFragment<RecyclerToolbarBinding>(), ScreenView {

    /**
     * Scoped to this fragment, while detailsViewModel is shared with the activity, so requests
     * emitted on it reach whatever else observes that activity-scoped model.
     */
    private val tasksViewModel: ItemDetailViewModel by viewModels { viewModelFactory }
    private val detailsViewModel: SyncViewModel by activityViewModels { viewModelFactory }
    /**
     * True while a connectivity wait is pending. Network failures that arrive during that time are
     * dropped along with their continuations.
     */
    private val inProgress = AtomicBoolean(false)

    @Inject
    lateinit var adapter: FactoryAdapter
    @Inject
    lateinit var navigator: FlowCoordinator
    @Inject
    lateinit var flowNavigator: MiriRaNavigator
    @Inject
    lateinit var analytics: EventTracker
    @Inject
    lateinit var connectivityFlow: Lazy<Flow<NetworkState>>

    override fun onBind(binding: RecyclerToolbarBinding) {
        super.onBind(binding)
        bindToolbar()

        binding.lifecycleOwner = viewLifecycleOwner

        binding.list.bindAdapter(adapter, viewLifecycleOwner)
        // Gives the list 1 dp edge spacing, converted to pixels for the current screen density.
        binding.list.addItemDecoration(LinearEdgeSpacingDecoration(dpToPx(1, requireContext())))

        observeNonNull(tasksViewModel.state) { state ->
            adapter.submitList(state)
        }
    }

    /**
     * Mode and itemId are used only for the analytics event. Navigation needs only the meeting and
     * agenda item ids.
     */
    override fun onMeetingLinkClicked(meetingId: String, agendaItemId: String, mode: MiriRaMode, itemId: String) {
        trackItemSelected(meetingId, mode, itemId)
        navigator.navigateToFlow(FlowCoordinator.Flow.CyveVel(meetingId, agendaItemId))
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        collectFailures(tasksViewModel.getEvents()) { failure ->
            when (failure) {
                is Failure.NetworkConnection -> awaitConnectivityThen(failure.continuation)
                is Failure.AuthError -> flowNavigator.observeNavigation(this, failure.continuation)
                else -> lifecycleScope.launch {
                    // The failure is wrapped as a one-element list inside Once before being
                    // emitted.
                    detailsViewModel.syncRequests.emit(Once(listOf(failure)))
                }
            }
        }
    }

    private fun trackItemSelected(meetingId: String, mode: MiriRaMode, itemId: String) {
        analytics.track(EventTracker.Event.OpenMeetingEvent(meetingId, mode, itemId))
    }

    private fun bindToolbar() {
        val toolbar = binding.toolbar
        toolbar.setMenuClickListener { navigateUp() }
        // View model scoped to the navigation graph with this id
        val roomViewModel: RoomListViewModel by navGraphViewModels(2131362538) { viewModelFactory }
        // The toolbar takes the room's selected colour state from the graph-scoped view model.
        toolbar.setLifecycleOwner(roomViewModel.selectedRoomColorState)
        toolbar.setTitle(getString(R.string.title_room_task_detail))
    }

    private fun awaitConnectivityThen(action: (() -> Unit)?) {
        // Only the caller that flips the flag from false to true starts a wait. Later callers
        // return at once without running their action.
        if (!inProgress.compareAndSet(false, true)) {
            return
        }
        lifecycleScope.launch {
            // Suspends until the connectivity flow reports a connection. Calling get() resolves
            // the lazy flow on first use.
            NetworkConnectivity.awaitConnected(connectivityFlow.get())
            action?.invoke()
            // Clears the flag so the next network failure can start a new wait.
            inProgress.compareAndSet(true, false)
        }
    }
}

package ch.velsator.boardroom.feature.meetinglist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.core.base.BaseFragment
import app.list.decor.CornerMarkDecoration
import app.list.decor.FactoryAdapter
import app.list.decor.GroupBackgroundDecoration
import app.list.decor.ItemComparator
import app.main.RoomListViewModel
import app.main.ToolbarController
import app.navdrawer.FlowCoordinator
import app.state2.FlowStateStore
import app.ui.meetings.MeetingListCallbacks
import app.ui.meetings.MeetingListViewModel
import app.ui.meetings.MeetingViewHolder
import app.util.bindAdapter
import app.util.observe
import app.util.observeNonNull
import app.view.ext.setVisible
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout
import cybevel.VoteItemViewHolder
import kotlinx.coroutines.launch
import main.DrawerProvider
import room.Room
import setup.ActionTargetBase
import tooltip.TooltipController
import ui.binding.MainDrawerBinding

/** The rows of one outlined run of the list (GroupBackgroundDecoration hands them to OutlinePredicate). */
typealias OutlineItem = RecyclerView.ViewHolder

/** A meeting as the list view model's id lists name it. */
typealias MeetingUi = String

/** A room of the room selection. */
typealias RoomUi = Room

/**
 * The meetings of the selected room or group, by week, with the room list in the left drawer, the
 * main toolbar and a button back to today. A meeting opens as its flow, also from its agenda-approval row.
 */
class MeetingListFragment : BaseFragment<MainDrawerBinding>(), MeetingListCallbacks, DrawerProvider, HasLifecycle,
    VoteItemViewHolder.VoteActionListener {

    override val layoutId: Int = R.layout.fragment_meeting_list

    // Set by app.ui.meetings.MeetingListFragmentInjector, under the names it writes.
    lateinit var navigator: FactoryAdapter
    lateinit var imageLoader: EventTracker
    lateinit var presenter: FlowCoordinator
    lateinit var toolbarController: ToolbarController
    lateinit var tracker: FlowStateStore
    lateinit var tooltipController: TooltipController
    lateinit var settings: ActionTargetBase

    /** The main flow's room selection, shared with the room list in the drawer and the toolbar. */
    val viewModel by navGraphViewModels<RoomListViewModel>(R.id.nav_graph_main) { viewModelFactory }
    val meetingListViewModel by viewModels<MeetingListViewModel>()

    override val endAction: () -> Unit = { settings.hideBanner() }

    /** True once the list has a position for the present moment, which the today button scrolls to. */
    val todayButtonVisible = MutableLiveData(false)
    private var todayPosition = 0
    val todayButtonScrollListener by lazy { TodayButtonScrollListener(this) }

    override fun onBind(binding: MainDrawerBinding) {
        super.onBind(binding)
        toolbarController.bindToolbar(binding.toolbar, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.bindAdapter(navigator, viewLifecycleOwner)
        binding.recyclerView.addItemDecoration(GroupBackgroundDecoration(requireContext(), 1f, 8f, OutlinePredicate(this)))
        binding.recyclerView.addItemDecoration(
            CornerMarkDecoration(requireContext(), 12f, 12f, R.color.ic_orange_color_new_design, UpdatedIndicatorPredicate(this))
        )
        binding.setSelectedState(todayButtonVisible)
        binding.button.setOnClickListener { scrollToToday() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.observeNonNull(meetingListViewModel.meetingsLiveData) {
            navigator.submitList(it.filterIsInstance<ItemComparator>())
        }
        // Kept observed so the decorations can read their current values.
        viewLifecycleOwner.observe(meetingListViewModel.currentMeetingsLiveData, NoOpMeetingsObserver)
        viewLifecycleOwner.observe(meetingListViewModel.updatedMeetingsLiveData, NoOpMeetingsObserver)
        // The rooms are the main flow's, shared by every meeting list, and NoOpRoomsObserver is one object: LiveData refuses
        // it for the list that replaces this one (its tab chosen again) while this view lives, so each view observes anew.
        viewModel.filteredGroups.observe(viewLifecycleOwner, object : Observer<List<RoomUi>> {
            override fun onChanged(value: List<RoomUi>) = NoOpRoomsObserver(value)
        })
        viewLifecycleOwner.observeNonNull(viewModel.currentRoomSelectionLiveData, DrawerStateCollector(binding))
        viewLifecycleOwner.observeNonNull(todayButtonVisible) { binding.button.setVisible(it) }
        // The first position of a list is scrolled to; later ones arrive taken and only move the button's target.
        viewLifecycleOwner.observeNonNull(meetingListViewModel.preparednessStatus) { status ->
            todayPosition = status.getValue()
            todayButtonVisible.value = true
            status.take()?.let { scrollToToday() }
        }
        viewLifecycleOwner.lifecycleScope.launch { TooltipSequence(tooltipController, this@MeetingListFragment).showTooltips() }
    }

    private fun scrollToToday() {
        binding.recyclerView.scrollToPosition(todayPosition)
    }

    override fun onMeetingSelected(id: String) {
        presenter.navigateToFlow(FlowCoordinator.Flow.CyveVel(id))
    }

    override fun onMeetingDeleted(id: String) {
        presenter.navigateToFlow(FlowCoordinator.Flow.CyveVel(id))
    }

    /** The agenda-approval row of a meeting (MeetingListViewModel's MeetingVoteAction) opens that meeting. */
    override fun onVoteAction(action: VoteItemViewHolder.VoteAction) {
        if (action is VoteItemViewHolder.VoteAction.MeetingVoteAction) onMeetingSelected(action.meetingId)
    }

    override fun withDrawerLayout(block: (WindowInsetsDrawerLayout) -> Unit) = binding.drawerLayout.let(block)

    /** Drops the room filter: every room's meetings show again. */
    fun clearFilters() {
        viewModel.setRoomSelection(RoomListViewModel.RoomSelection.NoSelection)
    }

    /** A run of rows is outlined when it holds a meeting that is going on now. */
    fun shouldDrawOutline(items: List<OutlineItem>): Boolean {
        val current = meetingListViewModel.currentMeetingsLiveData.value.orEmpty()
        return items.any { (it as? MeetingViewHolder)?.currentMeeting?.id in current }
    }

    /** A meeting row gets the corner mark when the meeting changed since it was last opened. */
    fun shouldDrawUpdatedIndicator(holder: RecyclerView.ViewHolder): Boolean {
        val updated = meetingListViewModel.updatedMeetingsLiveData.value.orEmpty()
        return (holder as? MeetingViewHolder)?.currentMeeting?.id in updated
    }

    /** The room filter is worth pointing out only when there is more than one room to choose. */
    fun shouldShowRoomFilters(): Boolean = (viewModel.filteredGroups.value?.size ?: 0) > 1
}

/*
 * Shows the room list in the drawer and turns its taps into selections on the
 * navigation-graph-scoped RoomListViewModel. Data flows in two steps. onInitialize passes that
 * model's groups, selection and filter state into the fragment-scoped RoomSelectorViewModel.
 * onViewCreated then hands that model's view data to the adapter. Each click handler sets a
 * RoomSelection and logs an analytics event. When the tooltip controller asks for it, a drawer
 * listener anchors the group filter tooltip on the first row that has a selection view.
 */
package ch.velsator.boardroom.feature.roomlist

import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import click.DisplayModeListener
import click.RoomClickListener
import click.RoomOnlyClickListener
import ui.binding.RoomListBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.list.decor.ExpandAnimator
import app.list.decor.FactoryAdapter
import app.list.decor.ItemComparator
import app.list.decor.LinearEdgeSpacingDecoration
import app.main.RoomListViewModel
import app.main.RoomListViewModel.RoomSelection
import app.state2.FlowStateStore
import tooltip.TooltipController
import setup.ActionTargetBase
import app.util.bindAdapter
import app.util.bindItemAnimator
import app.util.distinctUntilChanged
import app.util.dpToPx
import app.util.findDrawerLayout
import app.util.observeNonNull
import app.util.runOnceOnLifecycleEvent
import app.viewmodel.HasLifecycle
import widget.DrawerListenerConfig

class RoomListFragment : BaseFragment<RoomListBinding>(), RoomOnlyClickListener, RoomClickListener,
    DisplayModeListener, HasLifecycle {

    override val layoutId: Int = R.layout.fragment_room_list
    /**
     * roomViewModel feeds this model in onInitialize, and getViewData reads it back in
     * onViewCreated, so list content reaches the adapter through this model.
     */
    val roomSelectorViewModel by viewModels<RoomSelectorViewModel>()
    /**
     * Scoped to the R.id.nav_graph_main graph, so this instance is shared with other destinations in
     * that graph. roomSelectorViewModel belongs to this fragment alone.
     */
    val roomViewModel by navGraphViewModels<RoomListViewModel>(R.id.nav_graph_main) { viewModelFactory }
    @Inject
    lateinit var adapter: FactoryAdapter
    @Inject
    lateinit var analytics: EventTracker

    /**
     * The lambda reads touchEventsController only when invoked; that field is lateinit, so
     * invoking it before injection throws UninitializedPropertyAccessException.
     */
    override val endAction: () -> Unit = { touchEventsController.hideBanner() }
    @Inject
    lateinit var touchEventsController: ActionTargetBase
    @Inject
    lateinit var itemAnimator: ExpandAnimator
    @Inject
    lateinit var tooltips: TooltipController
    @Inject
    lateinit var statesSerializer: FlowStateStore

    override fun onBind(binding: RoomListBinding) {
        super.onBind(binding)
        // The animator and adapter are bound to viewLifecycleOwner, so they follow the view's
        // lifecycle rather than the fragment's, which can outlive its view.
        binding.roomList.bindItemAnimator(itemAnimator, viewLifecycleOwner)
        binding.roomList.addItemDecoration(LinearEdgeSpacingDecoration(2.dpToPx(requireContext())))
        binding.roomList.bindAdapter(adapter, viewLifecycleOwner)
        // A header tap calls openRoomCreation, which clears any selection rather than opening a
        // room.
        binding.headerBinding.root.setOnClickListener { openRoomCreation() }
        with(binding.footerBinding) {
            setLifecycleOwner(roomViewModel.selectedRoomColorState)
            // 3 is the left gravity of the drawer
            setOnClickListener { view.findDrawerLayout()?.openDrawer(3) }
            // Pads the toolbar top by the system bar inset and keeps the other three paddings. API
            // 30 and later use the typed Insets API, older releases systemWindowInsetTop.
            // Returning insets unchanged lets them pass on to other views.
            toolbar.setOnApplyWindowInsetsListener { view, insets ->
                val topInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.getInsets(WindowInsets.Type.systemBars()).top
                } else {
                    insets.systemWindowInsetTop
                }
                view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
                insets
            }
        }
    }

    override fun onRoomClick(roomId: String, groupId: String) {
        // GroupSelection carries both ids from the tapped row; roomViewModel is shared across the
        // graph, so other destinations there see this selection.
        roomViewModel.setRoomSelection(RoomSelection.GroupSelection(roomId, groupId))
        analytics.track(Event.GroupSelectedEvent(groupId))
    }

    override fun onToggleDisplayMode() {
        roomSelectorViewModel.toggleDisplayMode()
    }

    override fun onRoomOnlyClick(roomId: String) {
        roomViewModel.setRoomSelection(RoomSelection.RoomOnly(roomId))
        analytics.track(Event.RoomSelectedEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers use viewLifecycleOwner because they write to binding, which exists only
        // while the view does.
        viewLifecycleOwner.observeNonNull(roomViewModel.screenState) {
            binding.footerBinding.setNavigable(it.showSelection)
        }
        viewLifecycleOwner.observeNonNull(roomSelectorViewModel.getViewData()) { roomSelectorViewData ->
            binding.viewModel = roomSelectorViewData.myRoomsData
            // Entries that are not ItemComparator are dropped before submission, so the adapter
            // receives only ItemComparator items.
            adapter.submitList(roomSelectorViewData.roomListItems.filterIsInstance<ItemComparator>())
        }
        observeFilterTooltip()
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        with(roomViewModel) {
            // Bridges roomViewModel into roomSelectorViewModel; none of these observers touch
            // binding, so they can start before the view exists.
            observeNonNull(filteredGroups) { roomList ->
                roomSelectorViewModel.updateRooms(roomList)
            }
            observeNonNull(currentRoomSelectionLiveData) {
                // postValue hands the value to the main thread later, so the selector model sees
                // it after this callback returns, not during it.
                roomSelectorViewModel.getEvents3().postValue(it)
                statesSerializer.saveRoomSelectorFilter(it)
            }
            observeNonNull(mainState.distinctUntilChanged { old, new -> old != new }) {
                roomSelectorViewModel.getFilterState().postValue(it)
            }
        }
    }

    private fun observeFilterTooltip() {
        // Runs in the view lifecycle scope, so this coroutine is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            if (tooltips.shouldDisplay(TooltipController.TooltipType.SELECTROOM_GROUP_FILTER)) {
                scrollToTop()
            }
        }
    }

    fun openRoomCreation() {
        roomViewModel.setRoomSelection(RoomSelection.NoSelection)
        analytics.track(Event.AllRoomsSelectedEvent)
    }

    // Once the drawer opens, the group filter tooltip is anchored to the first room item showing a selection view
    private fun scrollToTop() {
        // Scrolling to position 0 brings the first rows on screen, so
        // findViewHolderForAdapterPosition below can find holders for them.
        binding.roomList.scrollToPosition(0)
        (view?.parent?.parent as? DrawerLayout)?.let { drawer ->
            drawer.findViewById<DrawerLayout>(R.id.boardroomDrawer)?.let {
                val listener = DrawerListenerConfig(
                    handleDrawerOpening = { _, listener ->
                        if (roomSelectorViewModel.hasManyLeftDrawerOpenings()) {
                            // Walks positions in order and anchors on the first whose holder is
                            // attached and holds the selection view. Positions without a holder
                            // give null and are skipped. With no adapter the range is empty.
                            for (i in 0 until (binding.roomList.adapter?.itemCount ?: 0)) {
                                val view =
                                    binding.roomList.findViewHolderForAdapterPosition(i)?.itemView
                                        ?.findViewById<View>(R.id.room_selector_item_selection)
                                if (view != null) {
                                    // Locked open so the drawer stays open under the tooltip; the
                                    // dismiss callback unlocks it again.
                                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                                    tooltips.show(
                                        TooltipController.TooltipType.SELECTROOM_GROUP_FILTER,
                                        binding.contentWrapperForTooltips,
                                        view
                                    ) {
                                        drawer.removeDrawerListener(listener)
                                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                                    }
                                    // Leaves the handler after the first match, so one opening
                                    // shows at most one tooltip.
                                    return@DrawerListenerConfig
                                }
                            }
                        }
                    }
                )
                it.addDrawerListener(listener)
                // The listener is also detached once through runOnceOnLifecycleEvent, even if the
                // tooltip was never shown.
                viewLifecycleOwner.runOnceOnLifecycleEvent {
                    it.removeDrawerListener(listener)
                }
            }
        }
    }
}

/*
 * Builds the data for a room selector list and keeps it in step with a room list, a selection, a
 * filter state and a logo/text display mode. Selection events come in through the events LiveData,
 * and handleEvent turns each one into a selected id and a set of marked ids. Every change, whether
 * a selection, a filter change, an expand toggle, a mode switch or a new room list, ends in
 * updateViewData. That method rebuilds the whole RoomSelectorViewData from the current state and
 * pushes it through the viewData mediator. updateRooms replays the latest event so the marks are
 * computed against the new list.
 */
package ch.velsator.boardroom.feature.roomlist

import app.agenda.Group
import app.analytics.EventTracker
import app.analytics.EventTracker.Event.IconsViewSelectedEvent
import app.analytics.EventTracker.Event.TextViewSelectedEvent
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.BaseViewModel
import ch.velsator.boardroom.R
import app.list.decor.Expandable
import app.list.decor.withData
import ch.velsator.boardroom.feature.roomlist.RoomListViewHolder.Data as RoomItem
import ch.velsator.boardroom.feature.roomlist.RoomLogoViewHolder.Data as RoomLogoItem
import ch.velsator.boardroom.feature.roomlist.RoomListAdapter.RoomItem as SubRoomItem
import display.VisibleItemsTracker
import display.VisibleItemsTracker.LOGO
import app.main.RoomListViewModel.RoomListState
import app.main.RoomListViewModel.RoomSelection
import app.main.RoomListViewModel.RoomSelection.GroupSelection
import app.main.RoomListViewModel.RoomSelection.NoSelection
import app.main.RoomListViewModel.RoomSelection.RoomOnly
import app.prefs2.IntPrefDelegate
import room.Room
import app.keys.ExhaustiveGuard

class RoomSelectorViewModel(
    sharedPreferences: SharedPreferences,
    private val analytics: EventTracker
) : BaseViewModel() {

    /**
     * Holds the current RoomSelection. Other code writes it through getEvents3, viewData observes
     * it as a source, and updateRooms replays its latest value.
     */
    private val events = MutableLiveData<RoomSelection>()
    private val filterState = MutableLiveData<RoomListState>()
    /**
     * MediatorLiveData only listens to its sources while it has an active observer, so filter and
     * event changes reach this class only while someone observes getViewData.
     */
    private val viewData = MediatorLiveData<RoomSelectorViewData>()
    val numberOfLeftDrawerOpenings: Int by IntPrefDelegate(sharedPreferences)
    /**
     * This is a lambda, so each call reads the preference again. For example, 3 openings gives
     * true and 2 gives false.
     */
    val hasManyLeftDrawerOpenings: () -> Boolean = {
        numberOfLeftDrawerOpenings > 2
    }

    /**
     * An id with no entry counts as collapsed. The map is cleared only when selectMyRooms moves
     * the selection to ALL_ROOMS_ID from a different id.
     */
    private val expandedRooms = mutableMapOf<String, Boolean>()
    /**
     * selectedRoomId is the single row drawn as selected, while markedRoomIds is the set of rows
     * drawn as highlighted. Both start on the My Rooms entry.
     */
    private var selectedRoomId: String? = ALL_ROOMS_ID
    private var markedRoomIds = setOf(ALL_ROOMS_ID)
    private var displayMode = VisibleItemsTracker.LOGO
    private var rooms = listOf<Room>()

    init {
        // The first emitted filter state only gets remembered; later changes rebuild the view data
        var lastFilterState: RoomListState? = filterState.value
        viewData.addSource(filterState) { newFilterState ->
            lastFilterState?.apply {
                if (this != newFilterState) {
                    // Switching to Library while the current event is NoSelection clears every
                    // highlight, including the one on the My Rooms entry.
                    if (newFilterState == RoomListState.Library
                        && events.value == NoSelection
                    ) {
                        markedRoomIds = emptySet()
                    }
                    updateViewData()
                }
            }
            lastFilterState = newFilterState
        }
        viewData.addSource(events) { event ->
            handleEvent(event)
        }
    }

    private fun handleEvent(event: RoomSelection?) {
        // A null value, as when updateRooms runs before any event has been posted, falls to the
        // else branch.
        when (event) {
            NoSelection -> selectMyRooms()
            is GroupSelection -> selectRoom(event.roomId, event.groupId)
            is RoomOnly -> selectGroup(event.roomId)
            else -> ExhaustiveGuard.onUnexpectedBranch()
        }
    }

    private fun selectRoom(groupId: String, roomId: String) {
        // True means the id is already selected; marks and view data are recomputed either way.
        updateSelectedId(roomId)
        // The set holds the room whose id is groupId and, if that room has a group whose id is
        // roomId, that group as well. If no room matches, the set is empty.
        markedRoomIds = collectSelectedIds(groupId, roomId)
        updateViewData()
    }

    private fun selectGroup(groupId: String) {
        updateSelectedId(groupId)
        // Marks the matching room and all of its groups. An unknown id leaves the set empty.
        markedRoomIds = collectRoomIds(groupId)
        updateViewData()
    }

    private fun selectMyRooms() {
        // The expansion state is reset only when the selection was elsewhere, so choosing My Rooms
        // again keeps open rooms open.
        if (!updateSelectedId(ALL_ROOMS_ID)) {
            expandedRooms.clear()
        }
        // The set also contains ALL_ROOMS_ID, which makes MyRoomsData.isHighlighted true.
        markedRoomIds = collectAllRoomIds()
        updateViewData()
    }

    private fun updateSelectedId(id: String): Boolean {
        if (selectedRoomId == id) return true
        selectedRoomId = id
        return false
    }

    private fun collectSelectedIds(groupId: String, roomId: String): Set<String> =
        mutableSetOf<String>().apply {
            findRoom(groupId)?.let { add(it.id) }
            findRoom(groupId)?.let {
                findChildRoom(it, roomId)?.let { child -> add(child.id) }
            }
        }

    private fun collectRoomIds(roomId: String): Set<String> =
        mutableSetOf<String>().apply {
            findRoom(roomId)?.apply {
                addRoomIds(this@apply)
            }
        }

    private fun collectAllRoomIds() =
        mutableSetOf(ALL_ROOMS_ID).apply {
            rooms.forEach { addRoomIds(it) }
        }

    /**
     * Goes one level deep only: the room's id and the ids of its direct groups.
     */
    private fun MutableSet<String>.addRoomIds(room: Room) {
        add(room.id)
        room.groups.forEach { add(it.id) }
    }

    private fun findRoom(id: String): Room? = rooms.find { it.id == id }

    private fun findChildRoom(room: Room, id: String): Group? =
        room.groups.find { it.id == id }

    private fun toggleExpanded(id: String) {
        // A missing entry reads as false, so the first toggle expands the room. The rebuild that
        // follows adds or removes its group rows.
        expandedRooms[id] = !(expandedRooms[id] ?: false)
        updateViewData()
    }

    fun getViewData(): LiveData<RoomSelectorViewData> = viewData

    fun getFilterState(): MutableLiveData<RoomListState> = filterState

    fun toggleDisplayMode() {
        // The tracked event names the mode being switched to, and it is sent before the rebuild.
        displayMode = if (displayMode == VisibleItemsTracker.LOGO) {
            analytics.track(TextViewSelectedEvent)
            VisibleItemsTracker.TEXT
        } else {
            analytics.track(IconsViewSelectedEvent)
            VisibleItemsTracker.LOGO
        }
        updateViewData()
    }

    fun getEvents3(): MutableLiveData<RoomSelection> = events

    fun updateRooms(newRoomList: List<Room>) {
        rooms = newRoomList
        // Marks come from lookups in rooms, so the current event is run again to recompute them
        // against the new list.
        handleEvent(events.value)
        updateViewData()
    }

    private fun updateViewData() {
        viewData.value = buildViewData(rooms)
    }

    private fun buildViewData(roomList: List<Room>): RoomSelectorViewData {
        // Each room row is followed by its group rows when the room is expanded, and the view-mode
        // switch row always comes last.
        val displayList = mutableListOf<Any>().apply {
            roomList.forEach {
                addRoomItem(it)
                if (expandedRooms[it.id] == true) {
                    addChildItems(it)
                }
            }
            addMyRoomsItem()
        }
        return RoomSelectorViewData(
            MyRoomsData(
                isVisible = roomList.size != 1
                        && filterState.value == RoomListState.Meetings,
                isMarked = ALL_ROOMS_ID == selectedRoomId,
                isHighlighted = markedRoomIds.contains(ALL_ROOMS_ID),
                isInLogoMode = displayMode == LOGO
            ),
            displayList
        )
    }

    private fun MutableList<Any>.addChildItems(it: Room) {
        // Each group row carries its parent room's id. It is selected when its id equals
        // selectedRoomId and highlighted when its id is in markedRoomIds.
        addAll(
            it.groups
                .map { g ->
                    g to SubRoomItem(
                        it.id,
                        g,
                        selectedRoomId == g.id,
                        markedRoomIds.contains(g.id)
                    )
                }
                .map { (_, item) ->
                    item.withData(R.layout.item_room_group)
                }
        )
    }

    private fun MutableList<Any>.addRoomItem(it: Room) {
        add(
            RoomItem(
                it,
                selectedRoomId == it.id,
                markedRoomIds.contains(it.id),
                expandedRooms[it.id] == true,
                displayMode == LOGO
            ).apply {
                // The callback captures the room id so the row's expand action reaches
                // toggleExpanded. Only room rows pass a comparison callback, and it treats both
                // rows as Expandable.
                onExpand = { toggleExpanded(it.id) }
            }.withData(R.layout.item_room) { current, previous -> (current as Expandable).getDiff(previous as Expandable) }
        )
    }

    private fun MutableList<Any>.addMyRoomsItem() {
        add(
            RoomLogoItem(displayMode == LOGO)
                .withData(R.layout.item_room_view_mode_switch)
        )
    }

    companion object {

        /**
         * A pseudo-id for the My Rooms entry. It is stored in selectedRoomId and markedRoomIds
         * alongside real room and group ids.
         */
        private const val ALL_ROOMS_ID = "my_rooms"
    }

    /**
     * roomListItems is typed Any because it mixes room rows, group rows and the mode switch row,
     * each wrapped with its layout.
     */
    data class RoomSelectorViewData(
        val myRoomsData: MyRoomsData,
        val roomListItems: List<Any>
    )

    data class MyRoomsData(
        val isVisible: Boolean,
        val isMarked: Boolean,
        val isHighlighted: Boolean,
        val isInLogoMode: Boolean
    )
}

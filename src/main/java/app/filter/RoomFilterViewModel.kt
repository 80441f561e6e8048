/*
 * Builds the room and group filter list as a stream of list items from the repository's rooms and
 * a mutable selection. The selection is seeded from the saved-state handle, and each row's click
 * lambda rewrites it. Because items combines the rooms flow with the selection, every change
 * re-emits the whole list with recomputed states.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import app.agenda.Group
import app.assignees.FilterLabelData
import app.core.base.BaseViewModel
import app.list.decor.DataListItem
import app.list.decor.KeyFactory
import app.data.RoomListRepository
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import room.Room

class RoomFilterViewModel(
    roomListRepository: RoomListRepository,
    dispatchersProvider: SchedulerProvider,
    stateHandle: SavedStateHandle
) : BaseViewModel(dispatchersProvider) {

    /**
     * The initial room and group ids are read from the saved-state handle; groups arrive as an
     * Array<String> and are kept as a list.
     */
    val selection = MutableStateFlow(
        FiltersData(
            roomId = stateHandle.get<String>(SELECTED_ROOM_KEY),
            groupsIds = stateHandle.get<Array<String>>(SELECTED_GROUPS_IDS)?.toList(),
        )
    )

    private val allGroupsHeader = KeyFactory.withData(FilterLabelData(R.string.all_groups), R.layout.item_tasks_and_decisions_filter_label)
    private val allRoomsHeader = KeyFactory.withData(FilterLabelData(R.string.all_rooms), R.layout.item_tasks_and_decisions_filter_label)
    /**
     * Row order is a label, the all-rooms row, the rooms, a second label, the all-groups row, then
     * the selected room's groups. When no room is selected, or the id matches no room, no group
     * rows appear.
     */
    val items: Flow<List<DataListItem>> = combine(
        roomListRepository.rooms().asFlow(),
        selection
    ) { rooms, filter ->
        mutableListOf<DataListItem>().apply {
            add(allGroupsHeader)
            add(createAllRoomsItem(filter))
            addAll(createRoomItems(rooms, filter))
            add(allRoomsHeader)
            add(createAllGroupsItem(filter))
            rooms.firstOrNull { it.id == filter.roomId }?.groups?.let { addAll(createGroupItems(it, filter)) }
        }
    }

    /**
     * This row is checked when groupsIds is null or empty; clicking it drops the group ids but
     * keeps the room.
     */
    private fun createAllGroupsItem(filter: FiltersData) = KeyFactory.withData(
        FilterData("all_groups", R.string.no_group, isOwnMember = false, state = ItemState(if (filter.groupsIds.isNullOrEmpty()) FilterState.Checked else FilterState.Unchecked, true)) { clearSelection() },
        R.layout.item_filter_radiobutton
    )

    private fun clearSelection() {
        selection.value = selection.value.copy(groupsIds = null)
    }

    /**
     * This row is checked when no room is chosen; clicking it resets to an empty FiltersData,
     * which clears the groups too.
     */
    private fun createAllRoomsItem(filter: FiltersData) = KeyFactory.withData(
        FilterData("all_rooms", R.string.no_room, isOwnMember = false, state = ItemState(if (filter.roomId == null) FilterState.Checked else FilterState.Unchecked, true)) { selection.value = FiltersData() },
        R.layout.item_filter_radiobutton
    )

    /**
     * With no room chosen every room row is Partial, so the binding shows it checked with a faded
     * tint; once a room is picked, only that row is Checked.
     */
    private fun createRoomItems(rooms: List<Room>, filter: FiltersData) = rooms.map { room ->
        KeyFactory.withData(
            FilterData(
                room.id,
                filterString = room.name,
                isOwnMember = false,
                state = ItemState(
                    when (filter.roomId) {
                        null -> FilterState.Partial
                        room.id -> FilterState.Checked
                        else -> FilterState.Unchecked
                    },
                    true
                )
            ) { selectRoom(room.id) },
            R.layout.item_filter_radiobutton
        )
    }

    /**
     * Groups follow the same three-way rule keyed on groupsIds, so a null or empty list makes
     * every group Partial.
     */
    private fun createGroupItems(groups: List<Group>, filter: FiltersData) = groups.map { group ->
        KeyFactory.withData(
            FilterData(
                group.id,
                filterString = group.name,
                isOwnMember = false,
                state = ItemState(
                    filterState = when {
                        filter.groupsIds.isNullOrEmpty() -> FilterState.Partial
                        filter.groupsIds.contains(group.id) -> FilterState.Checked
                        else -> FilterState.Unchecked
                    },
                    isEnabled = true
                )
            ) { toggleGroup(group.id) },
            R.layout.item_filter_radiobutton
        )
    }

    /**
     * Removes the id if present and adds it otherwise: from null, toggling g1 gives [g1], and
     * toggling again gives an empty list, which the rows treat like null.
     */
    private fun toggleGroup(id: String): Unit = selection.value.let { filter ->
        selection.value = filter.copy(
            groupsIds = if (filter.groupsIds?.contains(id) == true) filter.groupsIds.minus(id) else (filter.groupsIds ?: emptyList()).plus(id)
        )
    }

    /**
     * Builds a fresh FiltersData, so any room change drops the group ids; tapping the selected
     * room again sets roomId to null.
     */
    private fun selectRoom(id: String) {
        selection.value = FiltersData(if (selection.value.roomId == id) null else id)
    }

    companion object {
        const val SELECTED_ROOM_KEY = "selectedRoom"
        const val SELECTED_GROUPS_IDS = "selectedGroups"
    }
}

/*
 * Builds the task or decision list section shown for a room. observeMiriRa turns the filter into
 * id arrays, queries the repository stream for the current mode, and combines it with a free-text
 * description flow. It keeps only items whose text contains the description, ignoring case, and
 * wraps each match in highlight markup. buildItemsList then turns the items into view-holder rows.
 * If nothing is left, it picks a placeholder section based on whether the room has any items and
 * whether a filter or search is active.
 */
package app.calsavo

import app.list.decor.withData
import app.mapping.withFormattedDate
import app.mapping.withOverdueFlag
import app.presentation.ReminderState
import app.presentation.MiriRaFilter
import app.ui3.SortingOrder
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class MiriRaLoader(
    private val dataProvider: MiriRaSections,
    private val miriRaRepository: SyncApi,
    private val formatter: org.threeten.bp.format.DateTimeFormatter,
    private val utcClock: org.threeten.bp.Clock
) {

    companion object {
        /**
         * Gives outside callers access to the private buildItemsList through with(loader), passing
         * searchResults in as its list.
         */
        suspend fun loadItemsWithSearch(
            loader: MiriRaLoader,
            mode: MiriRaMode,
            filter: MiriRaFilter,
            roomData: RoomData,
            searchResults: List<TaskDecisionItem>,
            ownMemberId: String?,
            hasActiveSearch: Boolean
        ) =
            with(loader) {
                buildItemsList(mode, filter, roomData, searchResults, ownMemberId, hasActiveSearch)
            }
    }

    fun observeMiriRa(
        miriRaMode: MiriRaMode,
        roomData: RoomData,
        miriRaFilter: MiriRaFilter,
        sorting: SortingOrder,
        descriptionFilter: Flow<String>
    ): Flow<ListSection> {
        // Empty filter lists become empty arrays and are passed on unchanged; the repository
        // receives only ids and state names.
        val members = miriRaFilter.assigneeFilters.map { it.memberId }.toTypedArray()
        val meetings = miriRaFilter.meetingFilters.map { it.id }.toTypedArray()
        val groups = miriRaFilter.groupFilters.map { it.id }.toTypedArray()
        val states = miriRaFilter.statusFilters.map { it.getStateName() }.toTypedArray()
        return queryRepository(
            mode = miriRaMode,
            loader = this,
            roomData = roomData,
            states = states,
            members = members,
            groups = groups,
            meetings = meetings,
            filter = miriRaFilter,
            sorting = sorting
        ).distinctUntilChanged().combine(descriptionFilter.distinctUntilChanged()) { items, description ->
            val matchesFilter =
                if (description.isNotEmpty()) {
                    // Built only once a matching item needs its text highlighted
                    val highLightRegex by lazy { "(?i)(${Regex.escape(description)})".toRegex() }
                    // Example: description "a.b" matches "Xa.Bz". Regex.escape makes the dot
                    // literal, and $1 keeps the original "a.B" casing inside the span.
                    val matchItems: List<TaskDecisionItem> =
                        items.filter { item -> item.text.contains(description, ignoreCase = true) }
                    // Items that are neither Decision nor Task are dropped here, so they also
                    // count as hidden in the size comparison below.
                    matchItems.mapNotNull { item ->
                        when (item) {
                            is Decision -> {
                                item.copy(
                                    text = item.text.replace(
                                        highLightRegex,
                                        "<span style=color:#0A2555><span style=background-color:#88B8F8>\$1</span></span>"
                                    )
                                )
                            }
                            is Task -> {
                                item.copy(
                                    text = item.text.replace(
                                        highLightRegex,
                                        "<span style=color:#0A2555><span style=background-color:#88B8F8>\$1</span></span>"
                                    )
                                )
                            }
                            else -> {
                                null
                            }
                        }
                    }
                } else {
                    items
                }
            // True whenever the description removed at least one item. For example, 5 items with 2
            // matches gives true. An empty description leaves the list unchanged, which gives
            // false.
            val hiddenDescription = if (matchesFilter.size != items.size) {
                true
            } else {
                false
            }
            loadItemsWithSearch(
                loader = this,
                mode = miriRaMode,
                filter = miriRaFilter,
                roomData = roomData,
                searchResults = matchesFilter,
                ownMemberId = roomData.roomId,
                hasActiveSearch = hiddenDescription
            )
        }
    }

    /**
     * Selects the stream by mode. Only the Tasks branch takes the extra task flags, and a null
     * taskFilters turns both flags off.
     */
    private fun queryRepository(
        mode: MiriRaMode,
        loader: MiriRaLoader,
        roomData: RoomData,
        states: Array<String>,
        members: Array<String>,
        groups: Array<String>,
        meetings: Array<String>,
        filter: MiriRaFilter,
        sorting: SortingOrder
    ) = when (mode) {
        MiriRaMode.Tasks -> {
            with(loader.miriRaRepository) {
                observeTasks(
                    roomData = roomData,
                    members = members,
                    groups = groups,
                    meetings = meetings,
                    states = states,
                    unusedTasks = filter.taskFilters?.contains(ReminderState.Overdue) ?: false,
                    onlyRelevant = filter.taskFilters?.contains(ReminderState.HasRemarks) ?: false,
                    sorting = sorting
                )
            }
        }
        MiriRaMode.Decisions -> with(loader.miriRaRepository) {
            observeDecisions(
                roomData = roomData,
                members = members,
                groups = groups,
                meetings = meetings,
                states = states,
                sorting = sorting
            )
        }
    }

    /**
     * Makes one suspending repository call for the mode. loadFilteredItems uses its Boolean result
     * to decide whether the title section replaces any header.
     */
    private suspend fun hasItems(
        m: MiriRaMode,
        loader: MiriRaLoader,
        roomData: RoomData
    ) = when (m) {
        MiriRaMode.Tasks -> {
            with(loader) {
                miriRaRepository.fetchComments(roomData.roomId)
            }
        }
        MiriRaMode.Decisions -> {
            with(loader) {
                miriRaRepository.fetchAgenda(roomData.roomId)
            }
        }
    }

    private suspend fun loadFilteredItems(
        mode: MiriRaMode,
        filter: MiriRaFilter,
        roomData: RoomData,
        hasActiveSearch: Boolean
    ): ListSection {

        val hasTasksOrDecisions = hasItems(mode, this, roomData)

        // The branches are checked in order. If the room has nothing for this mode, the title
        // section is used. If there is no search and every filter is empty, the plain header is
        // used. Otherwise the selection header is used.
        return when {
            !hasTasksOrDecisions -> dataProvider.buildTitleSection(mode)
            !hasActiveSearch && filter.statusFilters.isEmpty() &&
                    filter.assigneeFilters.isEmpty() && filter.groupFilters.isEmpty() &&
                    filter.meetingFilters.isEmpty() && (filter.taskFilters?.isEmpty() != false) -> {
                dataProvider.createHeader(
                    roomData, mode
                )
            }
            else -> dataProvider.selectionHeader
        }
    }

    /**
     * The repository check in loadFilteredItems runs only when the list is empty. Otherwise the
     * rows go straight to createItemsSection.
     */
    private suspend fun buildItemsList(
        mode: MiriRaMode,
        filter: MiriRaFilter,
        roomData: RoomData,
        list: List<TaskDecisionItem>,
        ownMemberId: String?,
        hasActiveSearch: Boolean
    ): ListSection =
        list.map {
            TaskAndDecisionViewHolder.RoomTaskItem(
                roomData.roomId,
                it.withFormattedDate(utcClock, formatter).withOverdueFlag(utcClock),
                mode
            ).withData(
                R.layout.item_tasks_and_decisions_list_overview
            )
        }
            .run {
                if (isEmpty()) {
                    // The qualified receiver is needed because inside run, this refers to the
                    // mapped list.
                    this@MiriRaLoader.loadFilteredItems(
                        mode = mode,
                        filter = filter,
                        roomData = roomData,
                        hasActiveSearch = hasActiveSearch
                    )
                } else {
                    dataProvider.createItemsSection(this)
                }
            }
}

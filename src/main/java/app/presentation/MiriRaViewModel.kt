/*
 * Keeps the sheet's working choices in five LiveValue sets. It rebuilds the whole item list
 * whenever a choice, the mode, the search state, the expanded sections, or the room's members,
 * meetings or rooms change. captureSnapshot is meant to run when the sheet opens: it copies the
 * applied filter into the working sets and records a snapshot. submitFilter compares against that
 * snapshot to choose between a cancel event and an apply event. The room selection drives
 * observeMeetings, which swaps the meetings source.
 */
package app.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.agenda.Group
import app.agenda.Member
import app.analytics.EventTracker
import app.assignees.AssigneeData
import app.assignees.AssigneesViewModel
import app.assignees.FilterItemBuilder
import app.assignees.GroupData
import app.assignees.MeetingData
import app.assignees.MembersData
import app.assignees.StatusData
import app.assignees.TaskFilterData
import app.core.base.BaseViewModel
import app.data.RoomListRepository
import app.main.RoomListViewModel.RoomSelection
import app.meeting.model.Meeting
import app.prefs2.SuspendingKeyedCache
import app.room.RoomContext
import app.schedulers.SchedulerProvider
import app.ui.meetings.MeetingsSource
import app.viewmodel.LiveValue
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.TaskState
import kotlinx.coroutines.launch

/**
 * The filters sheet of the tasks and decisions: status, reminder (tasks only), assignee, group
 * and meeting choices of the room shown. Choices are worked on while the sheet is open and applied
 * to tasksFilter or decisionsFilter, which the overview lists by, when it is dismissed.
 */
class MiriRaViewModel(
    private val analytics: EventTracker,
    private val filterItemBuilder: FilterItemBuilder,
    assigneesViewModel: AssigneesViewModel,
    roomListRepository: RoomListRepository,
    private val meetingsSource: MeetingsSource,
    roomContext: RoomContext,
    dispatchersProvider: SchedulerProvider,
    @Suppress("UNUSED_PARAMETER") ownMemberIds: SuspendingKeyedCache,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

    /** The mode the overview shows; the sheet works on its filter. */
    val modeState = MutableLiveData<MiriRaMode>()

    /**
     * decisionsFilter is built without the fifth, reminder, argument; submitFilter likewise passes
     * null there outside Tasks mode.
     */
    val tasksFilter = MutableLiveData(MiriRaFilter(emptySet(), emptySet(), emptySet(), emptySet(), emptySet()))
    val decisionsFilter = MutableLiveData(MiriRaFilter(emptySet(), emptySet(), emptySet(), emptySet()))

    /**
     * Working choices: edited while the sheet is open, and copied into an applied filter only by
     * submitFilter.
     */
    private val statusFilter = LiveValue<Set<FilterStatus>>().apply { value = emptySet() }
    /**
     * Holds ReminderState choices. It filters only in Tasks mode, yet selectedCount and
     * captureSnapshot touch it in both modes.
     */
    private val taskFilter = LiveValue<Set<ReminderState>>().apply { value = emptySet() }
    private val assigneeFilter = LiveValue<Set<Member>>().apply { value = emptySet() }
    private val groupsFilter = LiveValue<Set<Group>>().apply { value = emptySet() }
    private val meetingFilter = LiveValue<Set<Meeting>>().apply { value = emptySet() }

    private val searchText = MutableLiveData("")
    private val searching = MutableLiveData(false)
    /**
     * Names of the sections the user expanded. A section not in this set is collapsed unless a
     * search is active.
     */
    private val expandedSections = MutableLiveData<Set<String>>(emptySet())

    private val rooms = roomListRepository.rooms()
    private val selection = roomContext.selection.asLiveData()
    private val members = assigneesViewModel.observeRoomSelector(selection)
    private val meetings = MediatorLiveData<List<Meeting>>()
    /**
     * Remembered so that observeMeetings can detach the previous source before attaching the next
     * one.
     */
    private var meetingsSourceData: LiveData<List<Meeting>>? = null

    /**
     * The applied filter as captured or last applied, tagged with its mode. While it is null, any
     * submit counts as a change.
     */
    private var snapshot: FilterSnapshot? = null

    /** How many choices are made; the sheet's clear button shows it. */
    val searchQuery: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Recounts whenever a working set changes; for example, two statuses and one group give 3.
        listOf(statusFilter, taskFilter, assigneeFilter, groupsFilter, meetingFilter).forEach { source ->
            addSource(source) { value = selectedCount() }
        }
    }

    private val filterItems = MediatorLiveData<List<Any>>().apply {
        // Any of these inputs reruns buildItems over the whole list, so a single keystroke in
        // searchText rebuilds every section.
        listOf(modeState, statusFilter, taskFilter, assigneeFilter, groupsFilter, meetingFilter, searchText, searching,
            expandedSections, members, meetings, rooms).forEach { source ->
            addSource(source) { value = buildItems() }
        }
        // selection does not rebuild the items itself. It only swaps the meetings source, and the
        // new meetings then reach this list through meetings.
        addSource(selection) { observeMeetings(it) }
    }

    fun getFilterItems(): LiveData<List<Any>> = filterItems

    /** True while any choice is made: the sheet then shows its clear button. */
    fun createFilterLive(): LiveData<Boolean> = searchQuery.map { it > 0 }

    fun setSearchText(text: String) {
        searchText.value = text
    }

    /** While searching, every section lists all that matches. */
    fun setLoading(isSearching: Boolean) {
        searching.value = isSearching
    }

    fun clearSelections() {
        statusFilter.value = emptySet()
        taskFilter.value = emptySet()
        assigneeFilter.value = emptySet()
        groupsFilter.value = emptySet()
        meetingFilter.value = emptySet()
    }

    /** Starts the sheet from the filter the overview applies now. */
    fun captureSnapshot() {
        // Does nothing until a mode is set, or while the applied filter of that mode has no value.
        val mode = modeState.value ?: return
        val applied = appliedFilter(mode).value ?: return
        statusFilter.value = applied.statusFilters
        // Decision filters carry null reminder choices, read here as none.
        taskFilter.value = applied.taskFilters.orEmpty()
        assigneeFilter.value = applied.assigneeFilters
        groupsFilter.value = applied.groupFilters
        meetingFilter.value = applied.meetingFilters
        // The snapshot mirrors the applied filter, so reopening the sheet and submitting without
        // changes is tracked as a cancel.
        snapshot = applied.toSnapshot(mode)
    }

    /** Applies the choices to the overview; unchanged choices count as a cancel. */
    fun submitFilter() {
        val mode = modeState.value ?: return
        // Arguments are in the order status, groups, assignees, meetings, reminders; the reminders
        // are null outside Tasks mode.
        val filter = MiriRaFilter(
            statusFilter.value.orEmpty(),
            groupsFilter.value.orEmpty(),
            assigneeFilter.value.orEmpty(),
            meetingFilter.value.orEmpty(),
            if (mode == MiriRaMode.Tasks) taskFilter.value.orEmpty() else null
        )
        // Mode and all five sets match the captured snapshot, so nothing changed and the applied
        // filter is left as it is.
        if (filter.toSnapshot(mode) == snapshot) {
            analytics.track(EventTracker.Event.FilterCancelEvent(mode))
            return
        }
        // Group and meeting ids are sent as null when none are chosen. Empty status and assignee
        // sets are sent as empty strings, because joinToString gives "" for an empty set.
        analytics.track(
            EventTracker.Event.FilterApplyEvent(
                mode,
                filter.statusFilters.joinToString(",") { it.getLabel() },
                filter.assigneeFilters.joinToString(",") { it.memberId },
                filter.groupFilters.takeIf { it.isNotEmpty() }?.joinToString(",") { it.id },
                filter.meetingFilters.takeIf { it.isNotEmpty() }?.joinToString(",") { it.id },
            )
        )
        // The snapshot is updated before publishing, so a second submit with the same choices is
        // tracked as a cancel.
        snapshot = filter.toSnapshot(mode)
        appliedFilter(mode).value = filter
    }

    /**
     * The when is exhaustive over the modes, so a new mode will not compile until it gets a filter
     * here.
     */
    private fun appliedFilter(mode: MiriRaMode) = when (mode) {
        MiriRaMode.Tasks -> tasksFilter
        MiriRaMode.Decisions -> decisionsFilter
    }

    private fun MiriRaFilter.toSnapshot(mode: MiriRaMode) =
        FilterSnapshot(mode, assigneeFilters, groupFilters, statusFilters, meetingFilters, taskFilters)

    /**
     * Reminder choices are counted in either mode.
     */
    private fun selectedCount() =
        listOf(statusFilter, taskFilter, assigneeFilter, groupsFilter, meetingFilter).sumOf { it.value.orEmpty().size }

    /** The meetings of the room (and group) shown are the meeting choices. */
    private fun observeMeetings(roomSelection: RoomSelection) {
        launch {
            val source = meetingsSource.getMeetingsLive(roomSelection.roomIdOrNull, roomSelection.groupIdOrNull)
            // The old source is detached first, so only the latest source feeds meetings.
            meetingsSourceData?.let { meetings.removeSource(it) }
            meetingsSourceData = source
            meetings.addSource(source) { meetings.value = it }
        }
    }

    /**
     * A search expands every section, whatever expandedSections holds. onToggle adds the name or
     * removes it, so toggling "groups" twice restores the set.
     */
    private fun section(name: String) = SectionState(
        isCollapsed = searching.value != true && name !in expandedSections.value.orEmpty(),
        onToggle = {
            val expanded = expandedSections.value.orEmpty()
            expandedSections.value = if (name in expanded) expanded - name else expanded + name
        }
    )

    private class SectionState(val isCollapsed: Boolean, val onToggle: () -> Unit)

    private fun buildItems(): List<Any> {
        // No items at all until a mode is set.
        val mode = modeState.value ?: return emptyList()
        // A blank phrase counts as no search; for example, "  " passes null on.
        val phrase = searchText.value?.takeIf { it.isNotBlank() }
        val roomId = selection.value?.roomIdOrNull
        // Groups come from the selected room in the rooms list. No selection, or a room that is
        // not found, gives no groups.
        val groups = rooms.value?.firstOrNull { it.id == roomId }?.groups.orEmpty().toSet()
        val items = mutableListOf<Any>()
        val statuses = when (mode) {
            // Unknown states are never offered as choices.
            MiriRaMode.Tasks -> TaskState.values().filter { it != TaskState.Unknown }.map { it.toTaskFilterState() }
            MiriRaMode.Decisions -> DecisionState.values().filter { it != DecisionState.Unknown }.map { it.toDecisionFilterState() }
        }
        items.addAll(filterItemBuilder.statusFilterItems(StatusData(statuses.toSet(), statusFilter)))
        if (mode == MiriRaMode.Tasks) {
            // Every ReminderState is offered, and only in Tasks mode.
            items.addAll(filterItemBuilder.meetingOptionItems(TaskFilterData(ReminderState.values().toSet(), taskFilter)))
        }
        (members.value as? MembersData)?.let {
            // The assignees section is added only while members holds MembersData; the sections
            // run status, reminders, assignees, groups, meetings.
            val state = section("assignees")
            items.addAll(filterItemBuilder.assigneeFilterItems(AssigneeData(it, phrase, assigneeFilter, state.isCollapsed, state.onToggle)))
        }
        section("groups").let {
            items.addAll(filterItemBuilder.groupFilterItems(GroupData(groups, groupsFilter, phrase, it.isCollapsed, it.onToggle)))
        }
        section("meetings").let {
            items.addAll(filterItemBuilder.meetingFilterItems(MeetingData(meetings.value.orEmpty().toSet(), meetingFilter, phrase, it.isCollapsed, it.onToggle)))
        }
        return items
    }
}

/*
 * Builds the row lists for a filter screen's assignee, group, meeting, status and reminder
 * sections, each led by a label row whose count follows the size of the section's selected set.
 * The assignee, group and meeting sections pick an order, keep only names that contain the search
 * phrase, map entries to checkbox rows and shorten collapsed lists. Every checkbox row assigns the
 * result of its FilterStateData.toggleOption() to the section's LiveValue, so the selection lives
 * in that shared value and not in this builder.
 */
package app.assignees

import androidx.lifecycle.LiveData
import app.R
import app.agenda.Group
import app.agenda.Member
import app.filterlist.FilterData
import app.list.decor.ItemComparator
import app.list.decor.withData
import app.meeting.model.Meeting
import app.presentation.FilterStatus
import app.presentation.ReminderState
import app.presentation.toLabelRes
import app.util.doesNotContain
import app.viewmodel.LiveValue
import androidx.lifecycle.map

class FilterItemBuilder {

    /**
     * Sentinel Member for "no assignee"; the ordering code finds it in the filter set by equality,
     * so this one instance is placed alongside real members.
     */
    private val unassignedItem = Member("", "", "", "", "unassigned", emptyList<Any>(), null, false)

    /**
     * The header is added only when at least one row survives the search, so a search with no
     * matches hides the whole section, header included.
     */
    fun assigneeFilterItems(data: AssigneeData): List<ItemComparator> {
        val items = filterAssignees(data)
        if (items.isEmpty()) return items
        return mutableListOf<ItemComparator>().apply { addAssigneeFilterHeader(data) } + items
    }

    fun groupFilterItems(data: GroupData): List<ItemComparator> {
        val items = filterGroups(data)
        if (items.isEmpty()) return items
        return mutableListOf<ItemComparator>().apply { addGroupFilterHeader(data) } + items
    }

    fun meetingFilterItems(data: MeetingData): List<ItemComparator> {
        val items = filterMeetings(data)
        if (items.isEmpty()) return items
        return mutableListOf<ItemComparator>().apply { addMeetingFilterHeader(data) } + items
    }

    /**
     * Status and reminder sections have no search or truncation and always include their header,
     * even when possibleOptions is empty; the header count's !! throws if the filter ever emits
     * null.
     */
    fun statusFilterItems(data: StatusData): List<ItemComparator> =
        mutableListOf<ItemComparator>().apply {
            addStatusFilterHeader(data.statusFilter.map { it!!.size })
            addStatusFilterItems(data.possibleOptions, data.statusFilter)
        }

    fun meetingOptionItems(data: TaskFilterData): List<ItemComparator> =
        mutableListOf<ItemComparator>().apply {
            addReminderFilterHeader(data.taskFilter.map { it!!.size })
            addReminderFilterItems(data.possibleOptions, data.taskFilter)
        }

    /**
     * isChecked is read once, when the row is built, while onClick only writes the toggled set
     * into filter, so a row's checkbox state changes only when the list is built again.
     */
    private fun <T> filterItem(
        stateData: FilterStateData<T>,
        id: String,
        filter: LiveValue<Set<T>>,
        filterRes: Int? = null,
        filterString: String? = null,
        member: Member? = null,
        group: Group? = null,
        statusColor: Int? = null,
        isMeeting: Boolean = false,
        isOwnItem: Boolean = false,
        isUnassigned: Boolean = false
    ): ItemComparator {
        return FilterData(
            itemId = id,
            filterRes = filterRes,
            filterString = filterString,
            member = member,
            isOwnMember = isOwnItem,
            assigneeFilterAndUnassigned = isUnassigned,
            group = group,
            statusColor = statusColor,
            isMeeting = isMeeting,
            isChecked = stateData.isOptionSelected(),
            onClick = { filter.value = stateData.toggleOption() }
        ).withData(R.layout.item_filter_checkbox)
    }

    /**
     * size is the number of hidden rows, shown on the "show more" row.
     */
    private fun showMoreItem(size: Int, onClick: () -> Unit) =
        ShowMoreData(size, onClick).withData(R.layout.item_filter_show_more)

    // Collapsed lists show only the first items followed by a "show more" entry
    private fun <T> truncateList(
        items: List<T>,
        isCollapsed: Boolean,
        onClick: () -> Unit,
        mappingFunction: T.() -> ItemComparator
    ): List<ItemComparator> =
        if (isCollapsed && items.size > MAX_VISIBLE_ITEMS) {
            // With 7 entries in a collapsed section this yields the first 4 rows plus a "show
            // more" row carrying 3; expanded sections, or ones with at most 4 entries, map every
            // entry.
            items.take(MAX_VISIBLE_ITEMS).map(mappingFunction) +
                showMoreItem(items.size - MAX_VISIBLE_ITEMS, onClick)
        } else {
            items.map(mappingFunction)
        }

    /**
     * The defaults (collapsed, no-op click) are what the status and reminder headers use, since
     * they pass neither argument.
     */
    private fun MutableList<ItemComparator>.addFilterHeader(
        titleRes: Int,
        count: LiveData<Int?>,
        isCollapsed: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        add(FilterLabelData(titleRes, count, isCollapsed, onClick).withData(R.layout.item_tasks_and_decisions_filter_label))
    }

    private fun MutableList<ItemComparator>.addReminderFilterItems(
        items: Set<ReminderState>,
        filter: LiveValue<Set<ReminderState>>
    ) {
        // Each row's id is the option's toString(), and the label comes from toLabelRes().
        addAll(items.map { filterItem(FilterStateData(it, items, filter), it.toString(), filter, filterRes = it.toLabelRes()) })
    }

    private fun MutableList<ItemComparator>.addReminderFilterHeader(size: LiveData<Int?>) {
        addFilterHeader(R.string.filter_reminder, size)
    }

    private fun MutableList<ItemComparator>.addStatusFilterHeader(size: LiveData<Int?>) {
        addFilterHeader(R.string.filter_status, size)
    }

    private fun MutableList<ItemComparator>.addStatusFilterItems(
        items: Set<FilterStatus>,
        filter: LiveValue<Set<FilterStatus>>
    ) {
        addAll(items.map {
            // Besides the label from getStringResId(), status rows pass getStateCode() as their
            // statusColor.
            filterItem(FilterStateData(it, items, filter), it.toString(), filter, filterRes = it.getStringResId(), statusColor = it.getStateCode())
        })
    }

    /**
     * Selected entries come first (unassigned, own member, then others by lastName), then
     * unselected ones (unassigned, own member, remaining room members in given order). Example:
     * selection {Bob, unassigned}, own member Ann, room [Ann, Cara, Bob] gives unassigned, Bob,
     * Ann, Cara.
     */
    private fun orderedAssignees(data: AssigneeData): List<Member> = buildList {
        val filterValue = data.assigneeFilter.value ?: setOf()
        val ownMember = data.membersData.ownMember

        if (filterValue.contains(unassignedItem)) add(unassignedItem)
        if (filterValue.contains(ownMember)) add(ownMember)
        addAll(data.assigneeFilter.value.orEmpty().filter { it != ownMember }.filter { it != unassignedItem }.sortedBy { it.lastName })

        // This reads the same selected set again; doesNotContain picks out the sentinel and own
        // member when they are not selected.
        val unselectedFilterItems = data.assigneeFilter.value.orEmpty()
        if (unselectedFilterItems.doesNotContain(unassignedItem)) add(unassignedItem)
        if (unselectedFilterItems.doesNotContain(ownMember)) add(ownMember)
        addAll(data.membersData.allowedRoomMembers.filter { it != ownMember }.toMutableList().apply { removeAll(data.assigneeFilter.value.orEmpty()) })
    }

    /**
     * Fixed order, used while the section is expanded: unassigned, own member, then the other room
     * members as given.
     */
    private fun defaultAssignees(data: AssigneeData): List<Member> = buildList {
        add(unassignedItem)
        add(data.membersData.ownMember)
        addAll(data.membersData.allowedRoomMembers.filter { it != data.membersData.ownMember })
    }

    private fun MutableList<ItemComparator>.addAssigneeFilterHeader(data: AssigneeData) {
        addFilterHeader(R.string.filter_assignee, data.assigneeFilter.map { it!!.size }, data.isFilterSectionCollapsed, data.onFilterSectionToggle)
    }

    private fun filterAssignees(data: AssigneeData): List<ItemComparator> {
        // A collapsed section moves selected entries to the top so they stay within the first four
        // rows; a null search phrase keeps every entry, otherwise matching ignores case.
        val possibleItems = if (data.isFilterSectionCollapsed) orderedAssignees(data) else defaultAssignees(data)
        return possibleItems
            .filter { member -> data.searchPhrase?.let { member.name.contains(it, ignoreCase = true) } ?: true }
            .let { items ->
                truncateList(items, data.isFilterSectionCollapsed, data.onFilterSectionToggle) {
                    toAssigneeFilterItem(data.membersData, data.assigneeFilter, data.searchPhrase)
                }
            }
    }

    private fun filterGroups(data: GroupData): List<ItemComparator> {
        // Lazy, so the regex is built only when a row is actually mapped; the escaped phrase sits
        // in a case-insensitive capture group, and $1 in the replacement puts back the matched
        // text with its original casing.
        val regex by lazy { "(?i)(${Regex.escape(data.searchPhrase.toString())})".toRegex() }
        val possibleItems = if (data.isFilterSectionCollapsed) orderedGroups(data) else groups(data)
        return possibleItems
            .filter { group -> data.searchPhrase?.let { group.name.contains(it, ignoreCase = true) } ?: true }
            .let { items -> truncateList(items, data.isFilterSectionCollapsed, data.onFilterSectionToggle) { toGroupFilterItem(data, regex) } }
    }

    /**
     * Selected groups sorted by name, then the remaining options in their given order; removeAll
     * depends on Group equality to drop the selected ones.
     */
    private fun orderedGroups(data: GroupData): List<Group> = buildList {
        addAll(data.groupsFilter.value.orEmpty().sortedBy { it.name })
        addAll(data.possibleOptions.toMutableList().apply { removeAll(data.groupsFilter.value.orEmpty()) })
    }

    private fun groups(data: GroupData) = data.possibleOptions

    private fun MutableList<ItemComparator>.addGroupFilterHeader(data: GroupData) {
        addFilterHeader(R.string.filter_group, data.groupsFilter.map { it!!.size }, data.isFilterSectionCollapsed, data.onFilterSectionToggle)
    }

    private fun filterMeetings(data: MeetingData): List<ItemComparator> {
        // Same search, ordering and highlighting as the group section, applied to meetings.
        val regex by lazy { "(?i)(${Regex.escape(data.searchPhrase.toString())})".toRegex() }
        val possibleItems = if (data.isFilterSectionCollapsed) orderedMeetings(data) else meetings(data)
        return possibleItems
            .filter { meeting -> data.searchPhrase?.let { meeting.name.contains(it, ignoreCase = true) } ?: true }
            .let { items -> truncateList(items, data.isFilterSectionCollapsed, data.onFilterSectionToggle) { toMeetingFilterItem(data, regex) } }
    }

    /**
     * Selected meetings sorted by name, then unselected options in their given order; Meeting
     * equality decides which are removed.
     */
    private fun orderedMeetings(data: MeetingData): List<Meeting> = buildList {
        addAll(data.meetingFilter.value.orEmpty().sortedBy { it.name })
        addAll(data.possibleOptions.toMutableList().apply { removeAll(data.meetingFilter.value.orEmpty()) })
    }

    private fun meetings(data: MeetingData) = data.possibleOptions

    private fun MutableList<ItemComparator>.addMeetingFilterHeader(data: MeetingData) {
        addFilterHeader(R.string.filter_meeting, data.meetingFilter.map { it!!.size }, data.isFilterSectionCollapsed, data.onFilterSectionToggle)
    }

    private fun Member.toAssigneeFilterItem(
        options: MembersData,
        filter: LiveValue<Set<Member>>,
        searchPhrase: String?
    ): ItemComparator {
        // The option set passed here is allowedRoomMembers, even for the own member and the
        // sentinel rows.
        val stateData = FilterStateData(this, options.allowedRoomMembers, filter)
        // An empty or null phrase leaves the name untouched; otherwise phrase "an" on "Ann" gives
        // the nested span markup wrapped around "An", followed by "n".
        val filterString = if (searchPhrase != null && searchPhrase.isNotEmpty()) {
            name.replace("(?i)(${Regex.escape(searchPhrase)})".toRegex(), "<span style=color:#88b8f7><span style=background-color:#113366>$1</span></span>")
        } else {
            name
        }
        // The own member's row is flagged isOwnItem; the "unassigned" row shows a string resource
        // with no member or highlighted name; every other member shows its highlighted name.
        return when (memberId) {
            options.ownMember.memberId -> filterItem(
                stateData, memberId, filter,
                filterString = filterString,
                member = this,
                isOwnItem = true
            )
            "unassigned" -> filterItem(
                stateData, memberId, filter,
                filterRes = R.string.filter_unassigned,
                isUnassigned = true
            )
            else -> filterItem(
                stateData, memberId, filter,
                filterString = filterString,
                member = this
            )
        }
    }

    /**
     * Group rows carry the highlighted name and the Group itself so the row can show it.
     */
    private fun Group.toGroupFilterItem(data: GroupData, regex: Regex) =
        filterItem(
            stateData = FilterStateData(this, data.possibleOptions, data.groupsFilter),
            id = id,
            filter = data.groupsFilter,
            filterString = regex.replace(name, "<span style=color:#88b8f7><span style=background-color:#113366>$1</span></span>"),
            group = this
        )

    /**
     * Meeting rows are marked isMeeting and pass no member or group object, only the highlighted
     * name.
     */
    private fun Meeting.toMeetingFilterItem(data: MeetingData, regex: Regex) =
        filterItem(
            stateData = FilterStateData(this, data.possibleOptions, data.meetingFilter),
            id = id,
            filter = data.meetingFilter,
            filterString = regex.replace(name, "<span style=color:#88b8f7><span style=background-color:#113366>$1</span></span>"),
            isMeeting = true
        )

    companion object {
        // Number of entries a collapsed section shows before the "show more" row.
        private const val MAX_VISIBLE_ITEMS = 4
    }
}

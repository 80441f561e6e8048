package app.assignees

/**
 * Inputs for the assignee list: members, optional search phrase, current filter and section
 * collapse state.
 */
data class AssigneeData(
    val membersData: MembersData,
    val searchPhrase: String?,
    val assigneeFilter: androidx.lifecycle.MutableLiveData<*>,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit)

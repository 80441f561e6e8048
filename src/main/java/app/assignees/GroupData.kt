package app.assignees

data class GroupData(
    val possibleOptions: Set<*>,
    val groupsFilter: p1.s_2<*>,
    val searchPhrase: String?,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit)

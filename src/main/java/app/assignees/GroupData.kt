package app.assignees

data class GroupData(
    val possibleOptions: Set<*>,
    val groupsFilter: androidx.lifecycle.MutableLiveData<*>,
    val searchPhrase: String?,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit)

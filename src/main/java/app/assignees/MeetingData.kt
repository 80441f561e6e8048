package app.assignees

import androidx.lifecycle.MutableLiveData

/**
 * Equality compares meetingFilter and the toggle lambda by reference, not contents.
 */
data class MeetingData(
    val possibleOptions: Set<Any>,
    val meetingFilter: MutableLiveData<Any>,
    val searchPhrase: String?,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit
)

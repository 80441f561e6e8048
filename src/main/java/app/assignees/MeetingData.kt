/*
 * Holds the meeting filter section state: the selectable meetings, the live selection, the search
 * phrase, the collapse flag and the toggle callback.
 */
package app.assignees

import app.meeting.model.Meeting
import app.viewmodel.LiveValue

data class MeetingData(
    val possibleOptions: Set<Meeting>,
    val meetingFilter: LiveValue<Set<Meeting>>,
    val searchPhrase: String?,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit
)

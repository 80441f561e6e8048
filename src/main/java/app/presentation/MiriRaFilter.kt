/*
 * Holds the chosen filter sets by status, group, assignee and meeting; taskFilters, of
 * ReminderState, defaults to null.
 */
package app.presentation

import app.agenda.Group
import app.agenda.Member
import app.meeting.model.Meeting

data class MiriRaFilter(
    val statusFilters: Set<FilterStatus>,
    val groupFilters: Set<Group>,
    val assigneeFilters: Set<Member>,
    val meetingFilters: Set<Meeting>,
    val taskFilters: Set<ReminderState>? = null
)

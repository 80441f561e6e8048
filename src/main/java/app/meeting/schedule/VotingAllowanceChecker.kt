package app.meeting.schedule

import app.agenda.AgendaItem
import app.agenda.Meeting
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

/** Whether the user may vote on an agenda item now: before, during (or while a speaker runs) or after its meeting, as the item allows. */
class VotingAllowanceChecker(private val clock: Clock) {

    fun isAllowed(agendaItem: AgendaItem, meeting: Meeting, hasRunningSpeaker: Boolean): Boolean {
        val now = ZonedDateTime.now(clock)
        return agendaItem.allowedToVote && when {
            hasRunningSpeaker -> agendaItem.votingEnabledDuring
            now.isBefore(meeting.startDate) -> agendaItem.votingEnabledBefore
            now.isAfter(meeting.endDate) -> agendaItem.votingEnabledAfter
            else -> agendaItem.votingEnabledDuring
        }
    }
}

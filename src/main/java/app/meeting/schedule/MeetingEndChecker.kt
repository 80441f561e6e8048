package app.meeting.schedule

import app.agenda.Meeting
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

class MeetingEndChecker(private val clock: Clock) {

    fun hasNotEnded(meeting: Meeting) =
        now().isBefore(meeting.endDate.withZoneSameInstant(clock.zone))

    /**
     * Same check for the session model, which stores its end as end rather than endDate.
     */
    fun hasNotEndedSession(meeting: app.meeting.model.Meeting) =
        now().isBefore(meeting.end.withZoneSameInstant(clock.zone))

    private fun now() = ZonedDateTime.now(clock)

}

/*
 * Treats a meeting as upcoming until its end instant, so meetings already in progress still count.
 */
package app.meeting.schedule

import app.agenda.Meeting
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

class UpcomingMeetingChecker(private val clock: Clock) {

    fun isUpcoming(meeting: Meeting) =
        now().isBefore(meeting.endDate.withZoneSameInstant(clock.zone))

    private fun now() = ZonedDateTime.now(clock)

}

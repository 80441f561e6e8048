/*
 * Turns a meeting's start and end into a cold flow of join states, recomputed from the injected
 * clock on each collection; the collector stays suspended until each boundary passes.
 */
package app.meeting.schedule

import app.agenda.Meeting
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.TimeUnit

class MeetingJoinWatcher(private val clock: Clock) {
    // Emits true while the meeting is running and false otherwise, switching at its start and end.
    fun watchJoinState(meeting: Meeting) = flow {
        val now = ZonedDateTime.now(clock)
        val endTime = meeting.endDate.withZoneSameInstant(clock.zone)
        val startTime = meeting.startDate.withZoneSameInstant(clock.zone)

        when {
            // An end equal to now falls through to the else branch, which emits true and then
            // false straight away.
            endTime.isBefore(now) -> emit(false)
            startTime.isAfter(now) -> {
                emit(false)
                delay(now elapsedMillisTo startTime)
                emit(true)
                delay(startTime elapsedMillisTo endTime)
                emit(false)
            }
            else -> {
                emit(true)
                delay(now elapsedMillisTo endTime)
                emit(false)
            }
        }
    }

    /**
     * Works on whole epoch seconds and drops sub-second parts, so 10:00:00.900 to 10:00:02.100
     * gives 2000 ms.
     */
    private infix fun ZonedDateTime.elapsedMillisTo(timePoint: ZonedDateTime) =
        TimeUnit.SECONDS.toMillis(timePoint.toEpochSecond() - this.toEpochSecond())
}

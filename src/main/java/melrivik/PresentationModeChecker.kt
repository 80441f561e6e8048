/*
 * Decides whether to auto-close for a meeting, with time taken from an injected Clock. It returns
 * false unless the own member is involved, no presentation is running and the meeting has not
 * ended. It then sorts the time left until the start into buckets. Before one result it suspends
 * until shortly after the start and re-reads the presentation state from the view model's flow.
 */
package melrivik

import app.agenda.Meeting
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

class PresentationModeChecker(

    private val isPresentationModeAvailable: OwnMemberChecker,

    private val presentationModeManager: PresentationModeViewModel,

    private val clock: Clock
) {

    companion object

    private suspend fun isPresentationActive(): Boolean {
        return presentationModeManager.stateFlow.first() != PresentationModeState.Idle
    }

    private fun isWithinShortThreshold(now: ZonedDateTime, other: ZonedDateTime): Boolean =
        now.plusSeconds(10L).isAfter(other)

    private fun isWithinLongThreshold(otherStart: ZonedDateTime, other: ZonedDateTime): Boolean =
        otherStart.plusMinutes(5L).isAfter(other)

    private fun isOutsideThresholds(otherStart: ZonedDateTime, other: ZonedDateTime): Boolean =
        !isWithinShortThreshold(otherStart, other) && !isWithinLongThreshold(otherStart, other)

    suspend fun shouldAutoClose(meeting: Meeting): Boolean {
        val now = ZonedDateTime.now(clock)
        val otherStart =
            meeting.startDate.withZoneSameInstant(clock.zone)
        val otherEnd =
            meeting.endDate.withZoneSameInstant(clock.zone)

        if (!isPresentationModeAvailable.isOwnMemberInvolved(meeting)) return false
        if (isPresentationActive() || now.isAfter(otherEnd)) return false

        when {
            // The start is at least five minutes away, for example now 12:00:00 and start
            // 12:05:00, so the answer is true. The long check alone decides this, because it fails
            // whenever the short one does.
            isOutsideThresholds(now, otherStart) -> return true
            // A start less than ten seconds away, or already past, gives false.
            isWithinShortThreshold(now, otherStart) -> return false
            isWithinLongThreshold(now, otherStart) -> {
                // Waits until five seconds after the start, then checks again.
                val timeToCloseSeconds = otherStart.plusSeconds(5L).toEpochSecond() - now.toEpochSecond()
                delay(TimeUnit.SECONDS.toMillis(timeToCloseSeconds))
                return !isPresentationActive()
            }
        }
        return false
    }
}

package melrivik

import app.agenda.Meeting
import presentation.PresentationState
import zl.a_2
import zl.u_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

class PresentationModeChecker(

    private val isPresentationModeAvailable: OwnMemberChecker,

    private val presentationModeManager: PresentationModeViewModel,

    private val clock: a_2
) {

    companion object

    /**
     * Reads only the current state, without waiting for changes.
     */
    private suspend fun isPresentationActive(): Boolean {
        return presentationModeManager.stateFlow.first() != PresentationState.NotPresenting
    }

    private fun isWithinShortThreshold(now: u_2, other: u_2): Boolean =
        now.J(10L).t(other)

    private fun isWithinLongThreshold(otherStart: u_2, other: u_2): Boolean =
        otherStart.R(5L).u(other)

    private fun isOutsideThresholds(otherStart: u_2, other: u_2): Boolean =
        !isWithinShortThreshold(otherStart, other) && !isWithinLongThreshold(otherStart, other)

    suspend fun shouldAutoClose(meeting: Meeting): Boolean {
        val now = u_2.K(clock)
        val otherStart =
            meeting.startDate.c0(clock.a())
        val otherEnd =
            meeting.endDate.c0(clock.a())

        // Meetings that don't involve the own member never auto-close.
        if (!isPresentationModeAvailable.isOwnMemberInvolved(meeting)) return false
        if (isPresentationActive() || now.t(otherEnd)) return false

        when {
            // Order matters: a time matching both thresholds falls into the short one and returns
            // false.
            isOutsideThresholds(now, otherStart) -> return true
            isWithinShortThreshold(now, otherStart) -> return false
            isWithinLongThreshold(now, otherStart) -> {
                // Waits until five seconds after the start, then checks again.
                val timeToCloseSeconds = otherStart.J(5L).x() - now.x()
                // A zero or negative wait returns at once.
                delay(TimeUnit.SECONDS.toMillis(timeToCloseSeconds))
                // Re-reads the state, so a presentation started during the wait prevents closing.
                return !isPresentationActive()
            }
        }
        return false
    }
}

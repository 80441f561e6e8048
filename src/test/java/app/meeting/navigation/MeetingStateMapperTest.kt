/*
 * Checks the order in which MeetingStateMapper.resolveState picks a state from a presentation and
 * a boolean flag.
 */
package app.meeting.navigation

import org.junit.Assert.assertEquals
import org.junit.Test
import presentation.Presentation

/** What the meeting screen shows of presentation mode, from the presentation's state. */
class MeetingStateMapperTest {

    @Test
    fun offlineFirstThenPresenterThenPauseThenContent() {
        val following = Presentation(presenterId = "m-ben-board", agendaItemId = "a1")
        // With the flag true, RECONNECTING wins even over an active presentation.
        assertEquals(MeetingState.RECONNECTING, MeetingStateMapper.resolveState(following, true))
        // No presentation and the flag false give NO_PRESENTATION.
        assertEquals(MeetingState.NO_PRESENTATION, MeetingStateMapper.resolveState(null, false))
        // Presenting on this device wins over paused.
        assertEquals(MeetingState.PRESENTING, MeetingStateMapper.resolveState(following.copy(isPresentingOnCurrentDevice = true, isPaused = true), false))
        assertEquals(MeetingState.PAUSED, MeetingStateMapper.resolveState(following.copy(isPaused = true), false))
        // Without an agenda item the state is IDLE, even with a presenter.
        assertEquals(MeetingState.IDLE, MeetingStateMapper.resolveState(following.copy(agendaItemId = null), false))
        assertEquals(MeetingState.FOLLOWING, MeetingStateMapper.resolveState(following, false))
    }
}

/*
 * Feeds TimerLabelFormatter timer updates for agenda item a1 during an active presentation. label
 * renders the result as the MessageText's class name followed by its text, so one string checks
 * both the kind of label and what it says.
 */
package melrivik

import app.meeting.navigation.MessageText
import ch.velsator.boardroom.feature.melrivik.api.callbacks.AgendaTimerData
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.TimerUpdateEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presentation.Presentation

/** The presenter's timer label for the current agenda item, from the socket's timer updates. */
@RunWith(RobolectricTestRunner::class)
class TimerLabelFormatterTest {
    private val formatter = TimerLabelFormatter(RuntimeEnvironment.getApplication().resources)
    /**
     * The presenter id only makes the state Active with a presentation; the second test uses
     * Active() without one.
     */
    private val presenting = PresentationModeState.Active(Presentation(presenterId = "m-alice-board"))

    private fun label(data: AgendaTimerData, state: PresentationModeState = presenting) =
        formatter.buildTimerLabel(TimerUpdateEvent("a1", mapOf("a1" to data)), state).let { it.javaClass.simpleName + " " + it.text }

    @Test
    fun showsMinutesLeftAndMinutesOverTheGivenTime() {
        // real 540 against given 600 leaves diff 30 seconds, shown plainly as 1min. With 690
        // against 600, diff is -90, shown as a hint, +2min. In both cases a part minute rounds up.
        assertEquals("PlainText 1min", label(AgendaTimerData(real = 540, diff = 30, given = 600)))
        assertEquals("HintText +2min", label(AgendaTimerData(real = 690, diff = -90, given = 600)))
    }

    @Test
    fun placeholderWithoutAnEstimateAndNothingWithoutAPresentation() {
        // With only real set and no diff or given, the label is the placeholder "-- min" as a
        // LabelText.
        assertEquals("LabelText -- min", label(AgendaTimerData(real = 540)))
        // With no timer data for a1 and an Active state without a presentation, the result is
        // EmptyText.
        assertEquals(MessageText.EmptyText, formatter.buildTimerLabel(TimerUpdateEvent("a1", emptyMap()), PresentationModeState.Active()))
    }
}

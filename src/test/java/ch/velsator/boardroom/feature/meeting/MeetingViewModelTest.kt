/*
 * Drives MeetingViewModel without App. The test sets its screen value to meeting-flow states and
 * reads the mapped State, then sends the video call's start and end broadcasts locally to flip
 * isCallOngoing.
 */
package ch.velsator.boardroom.feature.meeting

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.schedulers.DefaultSchedulerProvider
import ch.velsator.boardroom.feature.meeting.MeetingViewModel.MeetingScreen
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState
import org.jitsi.meet.sdk.BroadcastEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videocall.jitsi.VideoCallBroadcastRegistrar

/** The meeting screen: which screen the meeting flow's state shows, and whether the video call runs. */
@RunWith(RobolectricTestRunner::class)
class MeetingViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun flowStateChoosesTheScreenAndTheCallBroadcastsTheCallState() {
        val viewModel = MeetingViewModel(VideoCallBroadcastRegistrar(context), DefaultSchedulerProvider.INSTANCE)
        fun state(): MeetingViewModel.State {
            // Three rounds of idling the main looper with a short sleep give work on the
            // schedulers' threads time to post its result before the state is read.
            repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
            return viewModel.state.value
        }
        // What the call screen broadcasts when the conference starts and ends.
        fun broadcast(type: BroadcastEvent.Type) = LocalBroadcastManager.getInstance(context).sendBroadcastSync(Intent(type.action))

        viewModel.screen.value = CyveVelState.FileView("md-q3-fin", 3)
        // The expected State is built from the document id alone, so the page number in FileView
        // must not change it.
        assertEquals(MeetingViewModel.State(MeetingScreen.Document("md-q3-fin")), state())
        viewModel.screen.value = CyveVelState.MeetingInvitation("e-q3")
        assertEquals(MeetingScreen.InvitationScreen, state().screen)
        viewModel.screen.value = CyveVelState.AgendaItemView("t-q3-1")
        // An agenda-item state maps to the overview, not to a screen of its own.
        assertEquals(MeetingScreen.OverviewScreen, state().screen)

        broadcast(BroadcastEvent.Type.CONFERENCE_JOINED)
        // sendBroadcastSync delivers at once; the flag is set alongside the screen, which stays on
        // the overview.
        assertEquals(MeetingViewModel.State(MeetingScreen.OverviewScreen, isCallOngoing = true), state())
        broadcast(BroadcastEvent.Type.CONFERENCE_TERMINATED)
        assertEquals(false, state().isCallOngoing)
    }
}

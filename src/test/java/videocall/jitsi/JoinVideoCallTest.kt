package videocall.jitsi

import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.feature.videocall.VideoCallActivity
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.rows
import testing.texts
import testing.views
import welrozo.WelroZoFragment

/**
 * Joining a meeting's video call from its overview: the meeting row's link to the call server opens the call screen,
 * which joins the call SDK (a stand-in) with the options the app builds; the meeting screen then offers to return to the
 * running call until the call ends. The meeting's minutes, published, show their state on the same row.
 * App sets up process-wide libraries once, so the class runs in a sandbox of its own (its instrumented package).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["videocall.jitsi"])
@LazyApplication(LazyLoad.ON)
class JoinVideoCallTest {

    @Test
    fun theMeetingRowsCallLinkJoinsTheCall() = ServerSession().use { session ->
        val link = "${session.server.baseUrl()}strategy-retreat"
        val withCall = {
            @Suppress("UNCHECKED_CAST")
            val database = runBlocking { (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await() }
            database.openHelper.writableDatabase.execSQL("UPDATE MeetingModel SET conferenceCall = ? WHERE meetingId = ?", arrayOf(link, "e-strategy"))
        }
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-strategy"), extraSync = withCall) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            val overview = meeting.childFragmentManager.fragments.single { it is WelroZoFragment }.requireView()
            awaitThat("the meeting row") { overview.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount > 0 }
            val row = overview.findViewById<RecyclerView>(R.id.recycler)!!.rows().first()
            assertTrue(row.texts().toString(), "published confirmed" in row.texts())
            val call = row.views().filterIsInstance<TextView>().single { it.text.toString() == link }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                call.onTouchEvent(MotionEvent.obtain(0, 0, action, call.totalPaddingLeft + 1f, call.totalPaddingTop + 1f, 0))
            }
            idle()

            val started = shadowOf(activity).nextStartedActivity
            assertEquals(VideoCallActivity::class.java.name, started.component!!.className)
            val banner = activity.getString(R.string.meeting_video_call_banner_title)
            Robolectric.buildActivity(VideoCallActivity::class.java, started).setup().use { screen ->
                idle()
                val options = JitsiMeetActivity::class.java.getDeclaredField("options").apply { isAccessible = true }
                    .get(screen.get()) as JitsiMeetConferenceOptions?
                assertEquals("e-strategy", options!!.room)
                assertEquals(session.server.baseUrl().trimEnd('/'), options.serverURL.toString().trimEnd('/'))
                assertFalse(options.token.isNullOrEmpty())
                awaitThat("the running call's banner") { banner in meeting.requireView().texts() }
                // The banner's action returns to the running call.
                val join = activity.getString(R.string.meeting_video_call_banner_action)
                meeting.requireView().views().filterIsInstance<TextView>().single { it.text.toString() == join }.performClick()
                assertEquals(VideoCallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
            // The call screen closed: the call has ended, and the offer to return goes.
            awaitThat("no banner once the call ended") { banner !in meeting.requireView().texts() }

            // A call the server issues no token for: the call screen closes without joining.
            started.putExtra("meetingId", "no-such-meeting")
            Robolectric.buildActivity(VideoCallActivity::class.java, started).setup().use { screen ->
                awaitThat("the call screen closed") { screen.get().isFinishing }
            }
        }
    }
}

/*
 * Checks that a meeting screen follows a presentation that another member drives from a second
 * socket client built in the test, and then lets the screen's own member take over presenting. The
 * stored meeting is first moved into its running window. The second client's events are collected
 * on an IO coroutine into a shared list that the test thread polls, and each socket call waits for
 * the event that confirms the step before it. Closing the meeting and cancelling the collector end
 * the run before ServerSession.use closes the server.
 */
package ch.velsator.boardroom.feature.meeting

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.auth.api.AuthApi
import app.navdrawer.FlowCoordinator
import app.network.auth.FailureMapper
import app.socket.PresentationModeSocket
import app.socket.SocketConnectionConfig
import app.socket2.SocketPayloadParser
import app.state.Either
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.fileviewer.BasePdfFragment
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import ch.velsator.boardroom.repository.room.MainDatabase
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melrivik.WebSocketTokenFetcher
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import presentation.ConnectionData
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.texts
import testing.views
import ui.binding.CyveVelBindingBase
import java.util.Collections

/**
 * Presentation mode from an attendee's meeting screen: the running meeting joins its presentation by itself, and once
 * another member (Ben, on his own device: the app's socket client) presents a document page, the screen follows him
 * into that document and names him as the presenter; once he ends, the attendee presents from the screen herself.
 * App sets up process-wide libraries once: a sandbox and a process of its own (as CommentsScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.meeting"])
@LazyApplication(LazyLoad.ON)
class FollowPresenterTest {

    /**
     * Resets the app's process state before each test, so the App that SignedInApp.open starts
     * sets up its process-wide libraries afresh.
     */
    @Before
    fun newProcess() = AppProcess.reset()

    /** The synced meeting as it is stored while it runs: begun an hour ago, ending in two. */
    private fun meetingRunsNow() {
        // The graph lookup is untyped, hence the unchecked cast; runBlocking waits for the
        // deferred database.
        @Suppress("UNCHECKED_CAST")
        val db = runBlocking { (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await() }
        // One clock reading gives both bounds: start is now minus 3,600,000 ms and end is now plus
        // 7,200,000 ms.
        val now = System.currentTimeMillis()
        // The write goes straight to SQLite through the open helper, and `end` is quoted because
        // END is an SQL keyword.
        db.openHelper.writableDatabase.execSQL("UPDATE MeetingModel SET start = ?, `end` = ? WHERE meetingId = ?",
            arrayOf<Any>(now - 3_600_000, now + 7_200_000, "e-q3"))
    }

    @Test
    fun theMeetingScreenFollowsThePresenter() = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3"), extraSync = ::meetingRunsNow) { activity ->
            val benAuth = session.retrofitAs("ben@example.org").create(AuthApi::class.java)
            // The token call returns an Either, so the cast to Success ends the test with a
            // ClassCastException on any failure.
            val benToken = (runBlocking { WebSocketTokenFetcher(benAuth, FailureMapper(session.moshi)).fetchWebSocketToken() } as Either.Success).successValue
            val ben = PresentationModeSocket(SocketConnectionConfig("tests", session.server.baseUrl()), SocketPayloadParser(session.moshi))
            // It is appended from the IO coroutine and read on the test thread, so each read
            // copies it with toList() first.
            val seen: MutableList<PresentationModeEvent> = Collections.synchronizedList(mutableListOf())
            // Dispatchers.IO keeps the collector running while the test thread blocks in
            // awaitThat; benRun.cancel() at the end stops it.
            val benRun = GlobalScope.launch(Dispatchers.IO) {
                ben.onRequest(benToken, ConnectionData("e-q3", "m-ben-board", 10_800, "2026-01-01T09:00:00Z", emptyMap())).collect { seen += it }
            }
            // The screen's own member showing up in a member-state event proves the screen joined
            // without any action from the test, before presenting is asked for.
            awaitThat("Alice's screen joined the presentation") {
                seen.toList().any { (it as? PresentationModeEvent.MemberStateEvent)?.attendees?.any { a -> a.id == "m-alice-board" } == true }
            }

            ben.onDisconnect() // asks to present
            // The status event must report presenting on this client's device before a page is
            // sent.
            awaitThat("Ben presents") { seen.toList().any { it is PresentationModeEvent.PresentationStatusEvent && it.isPresentingOnCurrentDevice } }
            ben.onEvent("t-q3-2", 2, "md-q3-fin", null)

            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            awaitThat("the screen follows Ben into the document he shows") {
                val content = meeting.childFragmentManager.findFragmentById(R.id.fragment_container)
                // A PDF fragment that is not resumed, or that shows another file, does not count.
                content is BasePdfFragment && content.isResumed && "Q3 financial report.pdf" in content.requireView().texts()
            }
            val toolbar = DataBindingUtil.getBinding<CyveVelBindingBase>(meeting.requireView())!!.toolbar
            val presenter = toolbar.includedBar.presentationControls.presenterText
            assertEquals("Ben Okafor", presenter.text.toString())

            // Ben ends; Alice presents from the header's action.
            ben.onReconnect()
            // single() fails if the bar holds no MaterialButton or more than one; the button is
            // found while it may still be hidden.
            val present = toolbar.includedBar.root.views().filterIsInstance<MaterialButton>().single()
            awaitThat("the header offers to present") { present.visibility == View.VISIBLE }
            present.performClick()
            // Both sides must agree: the header names the screen's own member, and the second
            // client has seen a status event with that member's id.
            awaitThat("Alice presents, to Ben as well") {
                presenter.text.toString() == "Alice Keller" &&
                    seen.toList().any { it is PresentationModeEvent.PresentationStatusEvent && it.memberId == "m-alice-board" }
            }
            assertEquals(R.id.navigation_meetings, activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id)

            // Leaving the meeting ends Alice's presentation; Ben's socket is let go.
            ViewModelProvider(activity.findNavController(R.id.mainNavFragmentContainer).getBackStackEntry(R.id.meeting_navigation))[CyveVelViewModel::class.java]
                .onMeetingClosed()
            // Called only after the meeting is closed; cancelling the collector then ends the last
            // coroutine the test started.
            ben.onConnect()
            benRun.cancel()
        }
    }
}

/*
 * Opens the signed-in app on meeting e-q3 and drives its overview list. Each test starts from
 * openOverview, which waits until the agenda is rendered and then hands over the activity, the
 * meeting fragment and the list. Rows are found by scrolling to each position and binding it,
 * because recycled holders keep stale texts. The last test closes the meeting so its socket ends
 * before the session's server does.
 */
package ch.velsator.boardroom.feature.meeting.agendarows

import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.agenda.AgendaItem
import app.list.decor.DataListItem
import app.list.decor.MultiTypeDiffAdapter
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import ch.velsator.boardroom.flows.meeting.CyveVelViewState
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.feature.videocall.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.send
import testing.commentsList
import testing.commentEditor
import testing.chooseFromPopup
import testing.holders
import testing.idle
import testing.rows
import testing.texts
import testing.views
import welrozo.WelroZoFragment

/**
 * The meeting overview of e-q3 opened from the app's start: an agenda row's tap shows its documents, its add-comment
 * button starts a new thread that reaches the server stand-in, an agenda item gone from the stored meeting takes only
 * its own row away, and the toolbar's presentation menu offers what the presentation's state allows. App runs in a sandbox and a process of its own (the instrumented package keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.meeting.agendarows"])
@LazyApplication(LazyLoad.ON)
class MeetingOverviewTest {

    /**
     * Runs before each test, so App starts in a reset process.
     */
    @Before
    fun newProcess() = AppProcess.reset()

    private fun openOverview(session: ServerSession, test: (MainActivity, MeetingFragment, RecyclerView) -> Unit) =
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            val rows = meeting.childFragmentManager.fragments.single { it is WelroZoFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)!!
            // Waiting for the last agenda item ensures the synced meeting is rendered before any
            // test looks at rows.
            awaitThat("the agenda is listed") { rows.rows().any { "Appointment of the new CFO" in it.texts() } }
            test(activity, meeting, rows)
        }

    /** The row showing the text, scrolled to and bound (the list is taller than the window: rows passed are recycled, keeping old texts). */
    private fun RecyclerView.row(text: String) = (0 until adapter!!.itemCount).firstNotNullOf { position ->
        scrollToPosition(position)
        // Idling after each scroll lets the list lay out and bind the position before its holder
        // is looked up.
        idle()
        // A position with no holder, or without the text, yields null, so firstNotNullOf moves on;
        // it throws if no row matches.
        findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.texts() }
    }

    @Test
    fun anAgendaRowTappedShowsItsDocumentsAndTappedAgainHidesThem(): Unit = ServerSession().use { session ->
        openOverview(session) { _, _, rows ->
            val document = "Q3 financial report.pdf"
            // The row starts collapsed: no bound row shows the document.
            assertEquals(false, rows.rows().any { document in it.texts() })
            rows.row("Financial results Q3").performClick()
            awaitThat("the item's document shows") { rows.rows().any { document in it.texts() } }
            // The row is found again rather than reused, since the first tap may rebind its view.
            rows.row("Financial results Q3").performClick()
            awaitThat("the document is hidden again") { rows.rows().none { document in it.texts() } }
        }
    }

    @Test
    fun anAgendaRowsAddCommentButtonStartsANewThread(): Unit = ServerSession().use { session ->
        openOverview(session) { _, meeting, rows ->
            rows.row("Appointment of the new CFO").views().filterIsInstance<ImageView>().single { it.hasOnClickListeners() }.performClick()
            // The row's only clickable ImageView opened the comments, and the editor there sends
            // the new thread's first comment.
            commentsList(meeting).commentEditor().send("Who are the candidates?")

            awaitThat("the server has the new thread on the item") {
                val comment = session.server.rows("comments").singleOrNull { it["text"] == "Who are the candidates?" }
                // The new comment's thread_id leads to its thread row, whose agenda_item_id must
                // be t-q3-3.
                comment != null && session.server.rows("comment_threads").single { it["id"] == comment["thread_id"] }["agenda_item_id"] == "t-q3-3"
            }
        }
    }

    @Test
    fun anAgendaItemGoneFromTheStoredMeetingTakesOnlyItsOwnRowAway(): Unit = ServerSession().use { session ->
        openOverview(session) { _, _, rows ->
            val adapter = rows.adapter as MultiTypeDiffAdapter
            // Collects every removed position the adapter reports; moves and changes are not
            // recorded.
            val removed = mutableListOf<Int>()
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // For example, a notification with positionStart 4 and itemCount 1 adds [4].
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart until positionStart + itemCount }
            })
            // Read before the delete; indexOfFirst gives -1 if t-q3-1 is not in the list.
            val row = adapter.currentList.indexOfFirst { ((it as? DataListItem)?.data as? AgendaItem)?.id == "t-q3-1" }
            @Suppress("UNCHECKED_CAST")
            val db = runBlocking { (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await() }
            // Room refuses transactions on the main thread, so the delete runs on its own thread
            // and join waits for it. Ending the transaction lets Room notify the meeting's
            // observers.
            thread { db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM AgendaItemModel WHERE agendaItemId = ?", arrayOf("t-q3-1")) } }.join()
            awaitThat("a row leaves the list") { removed.isNotEmpty() }
            // The other agenda rows keep their places, so only the removed item's row goes (and fades out).
            assertEquals(listOf(row), removed)
        }
    }

    @Test
    fun thePresentationMenuOffersWhatThePresentationsStateAllows(): Unit = ServerSession().use { session ->
        openOverview(session) { activity, meeting, _ ->
            val button = meeting.getPresentationButton()
            // The provider on the meeting_navigation back-stack entry returns the view model that
            // entry already holds.
            val state = ViewModelProvider(activity.findNavController(R.id.mainNavFragmentContainer).getBackStackEntry(R.id.meeting_navigation))[CyveVelViewModel::class.java].presentationState
            fun menu(): List<String> {
                // Each call waits for the button, taps it, and reads the entries from the newest
                // popup's first ListView.
                awaitThat("the presentation button is enabled") { button.isEnabled }
                button.performClick()
                idle()
                val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.views().filterIsInstance<ListView>().first()
                return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            }
            // The meeting has not begun: the menu joins its presentation.
            assertEquals(listOf("Join the presentation"), menu())
            // chooseFromPopup selects the entry whose toString matches.
            chooseFromPopup { it.toString() == "Join the presentation" }
            awaitThat("the presentation is joined") { state.value is CyveVelViewState.Joined }
            // Once the presentation is joined, the same button offers the video call instead.
            assertEquals(listOf("Join the video call"), menu())
            chooseFromPopup { it.toString() == "Join the video call" }
            // nextStartedActivity takes the intent off Robolectric's queue of started activities.
            assertEquals(VideoCallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            // Leaving the meeting lets the presentation's socket go before the server stops (as FollowPresenterTest).
            ViewModelProvider(activity.findNavController(R.id.mainNavFragmentContainer).getBackStackEntry(R.id.meeting_navigation))[CyveVelViewModel::class.java]
                .onMeetingClosed()
            // Idling lets the close reach the socket before use ends the session.
            idle()
        }
    }
}

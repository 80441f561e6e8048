/*
 * Drives the filters sheet of the tasks overview through the running, signed-in app. The first
 * test opens the sheet from the overview's Filter label and scrolls its list to find the "In
 * progress" row. It taps that row, dismisses the sheet, and waits for the overview to drop from 3
 * tasks to 1. The second test opens the sheet in r-board, closes it, switches to r-audit and
 * reopens it. It then writes a board task into the database directly and checks that the audit
 * sheet's choices still exclude a board member. awaitItems polls a list's count, and find searches
 * a view tree depth-first for the first view of a type that passes a test.
 */
package ch.velsator.boardroom.feature.mirira.filters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.R
import app.mapping.taskFromJson
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.mirira.overview.MiriRaOverviewFragment
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.TaskJson
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.rows
import testing.texts

/**
 * Filtering the tasks from the filters sheet, as a user does: the bottom bar's tasks item, the overview's Filter label, a
 * status row of the sheet, the sheet closed; the overview then lists only the tasks of that status. App runs in a sandbox
 * of its own (the instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.mirira.filters"])
@LazyApplication(LazyLoad.ON)
class FiltersBottomSheetTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /** The lists load from the database off the main thread. */
    private fun RecyclerView.awaitItems(count: Int) {
        // Polls with idle() until the count matches or 5 s pass. The first match ends the wait
        // even if the count later changes.
        val deadline = System.currentTimeMillis() + 5_000
        while (adapter!!.itemCount != count && System.currentTimeMillis() < deadline) idle()
        // Repeats the check so a timeout fails with the expected and actual counts.
        assertEquals(count, adapter!!.itemCount)
    }

    /**
     * Pre-order search: the view itself is tested first, then each child subtree in index order.
     * The result is the first match, or null if no view matches. The default test accepts any view
     * of the type.
     */
    private fun <T : View> View.find(type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(this) && test(type.cast(this)!!)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, test)?.let { return it }
        return null
    }

    @Test
    fun chosenStatusFiltersTheOverview(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tasksDecisionsFragment
            idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            val overview = host.primaryNavigationFragment as MiriRaOverviewFragment
            // Only a RecyclerView with an adapter counts, which skips any list without one.
            val tasks = overview.requireView().find(RecyclerView::class.java) { it.adapter != null }!!
            tasks.awaitItems(3)

            overview.requireView().find(TextView::class.java) { it.text.toString() == "Filter" }!!.performClick()
            idle()
            // single throws unless exactly one filters sheet is among the fragments.
            val sheet = host.fragments.filterIsInstance<FiltersBottomSheetFragment>().single()
            val rows = sheet.requireView().find(RecyclerView::class.java)!!
            // Each position is scrolled into view so that its holder is bound. A position not laid
            // out gives a null holder and the search moves on. firstNotNullOf throws if no row
            // shows "In progress".
            val inProgress = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
                rows.scrollToPosition(position)
                idle()
                rows.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { "In progress" in it.texts() }
            }
            inProgress.performClick()
            idle()
            // Closes the sheet by dismissing its dialog directly.
            sheet.requireDialog().dismiss()
            idle()

            // The overview shrinks from 3 tasks to 1.
            tasks.awaitItems(1)
            // After scrolling to position 0, child 0 is the first laid-out row.
            tasks.scrollToPosition(0)
            idle()
            assertTrue(tasks.getChildAt(0).texts().contains("Circulate the five-year plan draft"))
        }
    }

    /**
     * The assignee choices are the members of the room shown: after a switch from the board to the audit committee, a
     * board task newly assigned to Chloé (as a sync writes it) brings none of the board's members into the audit
     * committee's choices.
     */
    @Test
    fun assigneesFollowTheRoomShown(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tasksDecisionsFragment
            idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            val overview = host.primaryNavigationFragment as MiriRaOverviewFragment
            overview.requireView().find(RecyclerView::class.java) { it.adapter != null }!!.awaitItems(3)
            // Taps Filter and returns the new sheet's list. The single() inside it requires any
            // earlier sheet to be dismissed first.
            fun openSheet(): RecyclerView {
                overview.requireView().find(TextView::class.java) { it.text.toString() == "Filter" }!!.performClick()
                idle()
                return host.fragments.filterIsInstance<FiltersBottomSheetFragment>().single().requireView().find(RecyclerView::class.java)!!
            }
            // Only rows currently laid out contribute texts.
            fun RecyclerView.shown() = rows().flatMap { it.texts() }

            val board = openSheet()
            awaitThat("the board's members") { "Ben Okafor" in board.shown() }
            // Dismissed before the room switch, so the next openSheet finds a single sheet.
            host.fragments.filterIsInstance<FiltersBottomSheetFragment>().single().requireDialog().dismiss()
            idle()
            SignedInApp.selectRoom("r-audit")
            idle()
            val audit = openSheet()
            // The audit committee's own members appear once the sheet reloads for r-audit.
            awaitThat("the audit committee's members") { "Chloé Martin" in audit.shown() }

            // The task belongs to r-board and is assigned to a board member id. It is parsed with
            // the session's Moshi, so the JSON goes through the same adapter used for server
            // responses.
            val task = session.moshi.adapter(TaskJson::class.java).fromJson("""{"id": "tk-venue", "room_id": "r-board", "text": "Book the venue",
                "state": "open", "order": 4, "can_edit_status": true, "assignee": {"type": "internal", "member_id": "m-chloe-board"}}""")!!
            // The graph lookup is untyped, so it is cast to the Deferred database.
            @Suppress("UNCHECKED_CAST")
            runBlocking(Dispatchers.IO) {
                (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await().tagDao().insertUserList(listOf(task.taskFromJson()))
            }
            // There is no event to wait for, so the test idles the full 3 s to let any
            // database-driven update reach the sheet.
            val deadline = System.currentTimeMillis() + 3_000
            while (System.currentTimeMillis() < deadline) idle()
            // The failure message lists what the sheet showed.
            assertFalse(audit.shown().toString(), "Ben Okafor" in audit.shown())
        }
    }
}

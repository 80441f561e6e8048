package ch.velsator.boardroom.feature.meeting

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import agenda.AgendaFragment
import ch.velsator.boardroom.feature.comments.CommentsFragment
import ch.velsator.boardroom.feature.fileviewer.BasePdfFragment
import org.junit.Assert.assertEquals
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
import testing.idle
import testing.texts
import welrozo.WelroZoFragment

/**
 * Opening a meeting as the meeting list does: the meeting screen with its overview, agenda drawer and comments, the
 * overview listing the synced meeting and its agenda items; then an agenda item's document from its row, into the
 * file viewer (where the PDF stand-in, unlicensed, opens no page).
 * App sets up process-wide libraries once (WorkManager, the time-zone rules), so it runs in a sandbox of its own:
 * the instrumented package only keeps this class's sandbox apart from the other tests'.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["testing"])
@LazyApplication(LazyLoad.ON)
class OpenMeetingTest {

    /** A start is a new process (this class starts App once a test). */
    @Before
    fun newProcess() {
        AppProcess.reset()
    }

    @Test
    fun openingAMeetingShowsItsOverviewAgendaAndComments() = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->

            val destination = activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!
            assertEquals(R.id.navigation_meetings, destination.id)
            // The overview's view models are scoped to the graph around the meeting screen.
            assertEquals(R.id.overview_navigation, destination.parent!!.id)
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            assertEquals("e-q3", meeting.requireArguments().getString("selectedMeetingId"))
            val shown = meeting.childFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass }
            assertTrue(shown.toString(), shown.containsAll(listOf<Class<*>>(WelroZoFragment::class.java, AgendaFragment::class.java, CommentsFragment::class.java)))

            // The overview's rows, scrolled through: the meeting, then its agenda items in their order.
            val rows = meeting.childFragmentManager.fragments.single { it is WelroZoFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)!!
            val texts = (0 until rows.adapter!!.itemCount).flatMap { position ->
                rows.scrollToPosition(position)
                idle()
                (0 until rows.childCount).flatMap { rows.getChildAt(it).texts() }
            }
            val agenda = listOf("Welcome and approval of the agenda", "Financial results Q3", "Cash flow by region", "Appointment of the new CFO")
            assertTrue(texts.toString(), "Quarterly Board Meeting" in texts && "published approval" in texts)
            assertEquals(texts.toString(), agenda, texts.filter { it in agenda }.distinct())

            // An agenda item opened (as the agenda's rows and the presentation do): the overview lists it with its document.
            meeting.onAgendaItem("t-q3-2")
            idle()
            rows.scrollToPosition(1)
            idle()
            val document = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Q3 financial report.pdf" in it.texts() }
            document.performClick()
            idle()
            val viewer = meeting.childFragmentManager.findFragmentById(R.id.fragment_container)!!
            assertTrue(viewer is BasePdfFragment && viewer.isResumed && "Q3 financial report.pdf" in viewer.requireView().texts())
        }
    }

    /** Back with the toolbar's search open closes the search and stays in the meeting. */
    @Test
    fun backWithTheSearchOpenClosesTheSearchOnly() = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            val search = meeting.binding.toolbar.searchView
            search.isIconified = false
            idle()

            activity.onBackPressedDispatcher.onBackPressed()
            idle()

            assertTrue(search.isIconified)
            assertEquals(R.id.navigation_meetings, activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id)
            assertTrue(meeting.isResumed)
        }
    }
}

package ch.velsator.boardroom.feature.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.library.labels.filterselection.syncPrivateLibrary
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.flows.search.FileViewerSearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNotEquals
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
import testing.lists
import testing.refreshableSignIn
import testing.texts

/**
 * Searching as a user does: the bottom bar's Search item, a query, the found meeting's row, the meeting opened from it;
 * a found document's row, the document in the search's viewer.
 * The session can't be refreshed here, so the search runs on the device's data and the screen says so. App runs in a
 * sandbox of its own (the instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.search"])
@LazyApplication(LazyLoad.ON)
class SearchScreenTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /** The Search tab with [query] searched: the search screen's fragment manager and the first found row that shows [text]. */
    private fun search(activity: MainActivity, query: String, text: (String) -> Boolean): Pair<FragmentManager, View> {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.homeFragment
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
        val search = (host.primaryNavigationFragment as SearchFragment).requireView()
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery(query, true)

        // The rows load from the database off the main thread; each shows its icon and the found item's name.
        val results = search.findViewById<RecyclerView>(R.id.search_results)!!
        val deadline = System.currentTimeMillis() + 5_000
        var row: View? = null
        while (row == null && System.currentTimeMillis() < deadline) {
            idle()
            row = (0 until results.childCount).map { results.getChildAt(it) }.firstOrNull { it.texts().any(text) }
        }
        assertEquals("Log in again to search.", search.findViewById<TextView>(R.id.search_banner)!!.text.toString())
        return host to row!!
    }

    @Test
    fun foundMeetingOpensFromItsRow(): Unit = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            val (host, row) = search(activity, "strategy") { it == "Strategy Retreat" }
            row.performClick()
            idle()

            assertEquals(R.id.navigation_meetings, activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id)
            val meeting = host.primaryNavigationFragment as MeetingFragment
            assertEquals("e-strategy", meeting.requireArguments().getString("selectedMeetingId"))
        }
    }

    @Test
    fun foundDocumentOpensInTheSearchViewer(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, extraSync = { syncPrivateLibrary(session) }) { activity ->
            val (host, row) = search(activity, "notes") { it == "My notes.pdf" }
            row.performClick()
            idle()

            assertEquals(R.id.fileViewerSearchFragment, activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id)
            assertTrue("My notes.pdf" in (host.primaryNavigationFragment as FileViewerSearchFragment).requireView().texts())
        }
    }

    /** Clearing the field after a search shows the recent queries, the one just searched among them. */
    @Test
    fun clearedFieldShowsTheRecentQueries(): Unit = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            val (host, _) = search(activity, "strategy") { it == "Strategy Retreat" }
            val screen = (host.primaryNavigationFragment as SearchFragment).requireView()
            screen.findViewById<SearchView>(R.id.search_view)!!.setQuery("", false)
            awaitThat("the recent queries show strategy") { screen.lists().any { list -> (0 until list.childCount).any { "strategy" in list.getChildAt(it).texts() } } }
        }
    }

    /** With a session the app can refresh, the server searches: a private document found by its name shows its name. */
    @Test
    fun documentFoundByNameOnTheServerShowsItsName(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, extraSync = { syncPrivateLibrary(session); refreshableSignIn(session) }) { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.homeFragment
            idle()
            val screen = (activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
                .primaryNavigationFragment as SearchFragment).requireView()
            screen.findViewById<SearchView>(R.id.search_view)!!.setQuery("my notes", true)
            val results = screen.findViewById<RecyclerView>(R.id.search_results)!!
            val row = { (0 until results.childCount).map { results.getChildAt(it) }.firstOrNull { "Board of Directors" in it.texts() } }
            // The results show once the search's half-second minimum has passed on the main looper's clock.
            awaitThat("a found row shows its room") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); row() != null }
            assertNotEquals("Log in again to search.", screen.findViewById<TextView>(R.id.search_banner)!!.text.toString())
            assertTrue(row()!!.texts().toString(), "My notes.pdf" in row()!!.texts())
        }
    }
}

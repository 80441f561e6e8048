package ch.velsator.boardroom.feature.mirira.overview

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import testing.awaitThat
import testing.idle
import testing.lists
import testing.rows
import testing.views

/**
 * Searching the tasks overview from its search field: a match lists only the matching tasks, the found words highlighted
 * in their descriptions; a search that matches none shows the overview's header for it in place of the list. App runs in
 * a sandbox of its own (the instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.mirira.overview"])
@LazyApplication(LazyLoad.ON)
class OverviewSearchTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun searchListsTheMatchingTasksOrSaysThereAreNone(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tasksDecisionsFragment
            idle()
            val overview = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
                .primaryNavigationFragment!!.requireView()
            val tasks: RecyclerView = overview.lists().first { it.adapter != null }
            awaitThat("tasks listed") { tasks.adapter!!.itemCount == 3 }
            val search = overview.views().filterIsInstance<EditText>().first { it.isShown }

            search.setText("MARKET")
            idle()
            awaitThat("one task matches") { tasks.adapter!!.itemCount == 1 }
            // The row shows the description, its found word highlighted (not the highlight's markup).
            val description = tasks.rows().single().views().filterIsInstance<TextView>().single { "market" in it.text }
            assertEquals("Prepare the market entry analysis", description.text.toString())
            assertTrue((description.text as Spanned).getSpans(0, description.text.length, BackgroundColorSpan::class.java).isNotEmpty())

            search.setText("zzz")
            idle()
            awaitThat("no task matches") { tasks.adapter!!.itemCount == 0 && !tasks.isShown }
            assertTrue(overview.views().any { it is TextView && it.isShown && it.text.toString() == "Create a task" })
        }
    }
}

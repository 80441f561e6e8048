/*
 * Runs the whole App signed in on room r-board and syncs through the app. It then writes two
 * document viewed states straight into the app's database and switches to the library tab. The
 * filter list's rows are read as texts until All shows 3 and Recently viewed shows 1, so the state
 * that expired a day ago is not counted. AppProcess.reset before each test gives the app fresh
 * process state.
 */
package app.library

import androidx.recyclerview.widget.RecyclerView
import app.mapping.toUserStateModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment
import ch.velsator.boardroom.repository.room.MainDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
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
import testing.syncThroughTheApp
import testing.texts
import userstate.UserState
import java.util.Date

/**
 * The library's "Recently viewed" filter: a document counts while its viewed state (kept 100 days) has not expired.
 * App runs in a sandbox of its own, as in PrivateLibrarySyncTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.library"])
@LazyApplication(LazyLoad.ON)
class LibraryRecentlyViewedTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /**
     * The filter screen is the primary navigation fragment of the nav host's child manager; the
     * cast throws if the library shows another screen.
     */
    private fun filters(activity: MainActivity): RecyclerView =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            .primaryNavigationFragment as LibraryFilterSelectionFragment).binding.recyclerView

    @Test
    fun recentlyViewedCountsOnlyTheDocumentsViewedWithinTheirExpiry(): Unit = ServerSession("alice@example.org").use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            syncThroughTheApp(session)
            // Bylaws just viewed; the travel policy viewed 101 days ago, so its viewed state expired yesterday.
            val bylaws = UserState.CorporateDocumentViewedState("d-bylaws").toUserStateModel()
            // 86_400_000 ms is 24 × 60 × 60 × 1000, one day, so the expiry lies one day in the
            // past.
            val travel = UserState.CorporateDocumentViewedState("d-travel").toUserStateModel()
                .copy(expiry = Date(System.currentTimeMillis() - 86_400_000L))
            runBlocking {
                @Suppress("UNCHECKED_CAST")
                (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await().queueDao().markSent(listOf(bylaws, travel))
            }
            // Setting selectedItemId switches tabs the way a tap on the bottom bar would.
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.libraryFragment
            idle()

            awaitThat("All counts 3, Recently viewed 1") {
                val rows = filters(activity).rows().map { it.texts() }
                // in on a row's list of texts tests each text for equality, so a row counts only
                // if one of its texts is exactly "3" or "1".
                rows.any { "All" in it && "3" in it } && rows.any { "Recently viewed" in it && "1" in it }
            }
        }
    }
}

package ch.velsator.boardroom.feature.homeview

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.main.RoomListViewModel
import app.main.RoomListViewModel.RoomListState
import app.navdrawer.FlowCoordinator
import app.security.MdkStorage
import app.session.SessionManager
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.core.endpoint.Endpoint
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import sync.api.service.BoardroomService
import testing.AppProcess
import testing.ServerSession
import testing.SoftwareKeyStore
import testing.inMemoryMainDatabase
import testing.syncRoomsAndGroups

/**
 * MainActivity's bottom bar in the main flow: each item opens its tab's first screen, the tab the room list shares
 * follows, and the bar shows there once the user has rooms. App sets up process-wide libraries once, so this class
 * runs in a sandbox of its own (the instrumented package only keeps it apart, as in OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["stubserver"])
@LazyApplication(LazyLoad.ON)
class BottomNavigationTest {

    @Test
    fun eachItemOpensItsTabAndTheBarShowsWithRooms() = ServerSession().use { session ->
        AppProcess.storeEndpoint(session)

        SoftwareKeyStore.use {
            // The user's rooms, in the endpoint's database file, which App opens once the app is unlocked.
            inMemoryMainDatabase(RuntimeEnvironment.getApplication(), session.moshi, "${Endpoint.DYNAMIC_HOST.name}.main_database")
                .apply { syncRoomsAndGroups(this, session.retrofit.create(BoardroomService::class.java)) }.close()
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                // Unlocked as a PIN entry leaves it: the key that opens the database is in memory.
                (SessionManager::class.java.getDeclaredField("mdkStorage").apply { isAccessible = true }.get(activity.appLock) as MdkStorage)
                    .run { stageKey(ByteArray(32)); promoteStagedKey() }
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
                val nav = activity.findNavController(R.id.mainNavFragmentContainer)
                val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                val tab = { ViewModelProvider(nav.getBackStackEntry(R.id.nav_graph_main))[RoomListViewModel::class.java].mainState.value }
                idleUntil { bar.visibility == View.VISIBLE }
                assertEquals(R.id.roomFragment, nav.currentDestination!!.id)

                for ((item, screen, state) in listOf(
                    Triple(R.id.libraryFragment, R.id.meetingFragment, RoomListState.Library),
                    Triple(R.id.homeFragment, R.id.mainFragment, RoomListState.Idle),
                    Triple(R.id.tasksDecisionsFragment, R.id.tasksDecisionsFragment, RoomListState.MiriRa),
                    Triple(R.id.roomFragmentLegacy, R.id.roomFragment, RoomListState.Meetings),
                )) {
                    bar.selectedItemId = item
                    idleUntil { nav.currentDestination!!.id == screen }
                    assertEquals(activity.resources.getResourceEntryName(item), screen, nav.currentDestination!!.id)
                    assertEquals(state, tab())
                    assertEquals(View.VISIBLE, bar.visibility)
                }
                // Chosen again, the Meetings item replaces the meeting list by a new one.
                bar.selectedItemId = R.id.roomFragmentLegacy
                idleUntil { nav.currentDestination!!.id == R.id.roomFragment }
                assertEquals(View.VISIBLE, bar.visibility)
            }
        }
    }

    /** Lets the main looper run (the screens' fragment transactions at least) until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}

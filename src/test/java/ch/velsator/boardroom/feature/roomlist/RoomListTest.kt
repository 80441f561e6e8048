package ch.velsator.boardroom.feature.roomlist

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.main.RoomListViewModel
import app.main.RoomListViewModel.RoomSelection
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.idle
import testing.lists
import testing.rows
import testing.texts

/**
 * The room list in the meeting list's drawer: it lists the user's rooms, and a room tapped there becomes the chosen
 * room, whose meetings the meeting list then shows. App runs in a sandbox of its own (the instrumented package only
 * keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.roomlist"])
@LazyApplication(LazyLoad.ON)
class RoomListTest {

    @Test
    fun aRoomTappedInTheDrawerIsChosen(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            idle()
            val meetings = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
            val rooms = meetings.childFragmentManager.fragments.filterIsInstance<RoomListFragment>().single()
            val list = rooms.requireView().lists().single()

            val audit = list.rows().single { "Audit Committee" in it.texts() }
            assertTrue(list.rows().any { it !== audit }) // the board's row: its logo (seed) shows in place of its name
            audit.performClick()
            idle()

            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            val roomViewModel = ViewModelProvider(nav.getBackStackEntry(R.id.nav_graph_main))[RoomListViewModel::class.java]
            assertEquals("r-audit", (roomViewModel.currentRoomSelectionLiveData.value as RoomSelection.RoomOnly).roomId)
            val meetingList = meetings.requireView().lists().first { it !== list }
            val deadline = System.currentTimeMillis() + 5_000
            while ("Annual Audit Review" !in meetingList.texts() && System.currentTimeMillis() < deadline) idle()
            assertTrue(meetingList.texts().toString(), "Annual Audit Review" in meetingList.texts())
            assertTrue("Quarterly Board Meeting" !in meetingList.texts())
        }
    }
}

package app.main

import androidx.navigation.findNavController
import app.sync.SyncModels
import app.sync.SyncStore
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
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
import testing.texts

/** A user in no room (dana of the stand-in's seed) is told so on the meeting list (ToolbarController on RoomListViewModel's Error.None). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class NoRoomsAlertTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun aUserInNoRoomGetsTheNoRoomsAlert() = ServerSession("dana@example.org").use { session ->
        // The sync's last step marks the first sync done (SmartSaveWorker), as here after SignedInApp's.
        val synced = { (SignedInApp.graph("appSessionStoreProvider") as SyncStore).setSyncStatus(SyncModels.INITIAL_META_SYNC_DONE) }
        SignedInApp.open(session, userId = "u-dana", extraSync = synced) { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            awaitThat("the no-rooms alert shows") { nav.currentDestination!!.id == R.id.noRoomsAlertFragment }
            assertTrue(activity.window.decorView.texts().contains(activity.getString(R.string.no_rooms_message)))
        }
    }
}

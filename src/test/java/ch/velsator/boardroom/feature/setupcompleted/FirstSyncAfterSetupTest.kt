package ch.velsator.boardroom.feature.setupcompleted

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.roomlist.RoomListFragment
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.awaitThat
import testing.idle
import testing.lists
import testing.rows
import testing.texts
import testing.views
import ui.binding.IconItemBinding

/**
 * The first sync after sign-in starts by itself on the set-up completed screen (its SyncTrigger, through the app's own
 * WorkManager), and the main screen that its button opens then lists the meetings without a tap on the sync button.
 * Each class here runs in a sandbox of its own (the instrumented package only keeps them apart): App starts once a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["testing.firstsync"])
@LazyApplication(LazyLoad.ON)
class FirstSyncAfterSetupTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun meetingsShowAfterSetupWithoutATap() = afterFirstSync { activity ->
        awaitThat("the synced meetings show") { "Quarterly Board Meeting" in activity.window.decorView.texts() }
    }
}

/**
 * The first sync also downloads the room logos and users' pictures that the server gives (as PrepareFileDownloadTasksWorker's
 * tasks, which SyncFileTasksWorker runs), and the screens show them: the board's row in the room list shows its logo (the
 * stand-in's square in the board's logo colour) in place of its name, the meeting's attendees show Ben's picture (the
 * stand-in's green) in place of his initials (Alice has no picture).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["testing.pictures"])
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomLogoAndPictureTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun roomLogoAndMemberPictureAreTakenUpAfterTheFirstSync() = afterFirstSync { activity ->
        val files = activity.filesDir.walk().map { it.name }.toList()
        assertTrue(files.toString(), "logo-r-board" in files && "avatar-u-ben" in files)

        val meetings = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
        val rooms = meetings.childFragmentManager.fragments.filterIsInstance<RoomListFragment>().single().requireView().lists().single()
        awaitThat("the board's logo in place of its name") {
            rooms.rows().any { row -> row.texts().none { it.isNotEmpty() } && row.views().any { it.shows(Color.parseColor("#1A3A5F")) } }
        }
        assertTrue(rooms.rows().any { "Audit Committee" in it.texts() })

        activity.navigator.navigateToFlow(FlowCoordinator.Flow.CyveVel("e-q3"))
        fun pictures() = activity.window.decorView.views()
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? IconItemBinding }.map { it.icon }
        awaitThat("Ben's picture in place of his initials") { pictures().any { it.shows(Color.parseColor("#2E7D32")) } }
    }

    /** A shown image whose middle pixel has [colour]. */
    private fun View.shows(colour: Int) = this is ImageView && visibility == View.VISIBLE &&
        (drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == colour } == true
}

/**
 * Signed in and the PIN set, the set-up completed screen: the first sync runs by itself, then the screen's button on
 * opens the main screen, where [test] goes on.
 */
private fun afterFirstSync(test: (MainActivity) -> Unit) = ServerSession().use { session ->
    SignedInApp.storeSettings(session)
    SoftwareKeyStore.use {
        // The test process is the app's own, so WorkManager runs the app's work.
        RuntimeEnvironment.getApplication().run { applicationInfo.processName = packageName }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idle()
            // Signed in (the sign-in's refresh token: the sync's start refreshes it) and the PIN set: the set-up's last step.
            SignedInApp.unlock(session, session.server.rows("refresh_tokens").single()["id"] as String)
            activity.navigator.navigateToFlow(FlowCoordinator.Flow.SetupFlow)
            idle()
            activity.findNavController(R.id.mainNavFragmentContainer).navigate(R.id.toSetupCompleted)
            idle()

            val sync = WorkManager.getInstance(activity)
            val deadline = System.currentTimeMillis() + 30_000
            fun steps() = sync.getWorkInfosForUniqueWork("sync_room_task").get()
            while (steps().run { isEmpty() || !all { it.state.isFinished } } && System.currentTimeMillis() < deadline) idle()
            assertTrue(steps().toString(), steps().run { isNotEmpty() && all { it.state == WorkInfo.State.SUCCEEDED } })

            // The screen's button on (its other one asks for help).
            val screen = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as SetupCompletedFragment
            screen.requireView().views().filterIsInstance<MaterialButton>().single { it.id != R.id.primary_button }.performClick()
            idle()
            test(activity)
        }
    }
}

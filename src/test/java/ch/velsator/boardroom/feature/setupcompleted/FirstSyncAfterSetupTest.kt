package ch.velsator.boardroom.feature.setupcompleted

import androidx.navigation.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.navdrawer.FlowCoordinator
import com.google.android.material.button.MaterialButton
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.awaitThat
import testing.idle
import testing.texts
import testing.views

/**
 * The first sync after sign-in starts by itself on the set-up completed screen (its SyncTrigger, through the app's own
 * WorkManager), and the main screen that its button opens then lists the meetings without a tap on the sync button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["testing.firstsync"])
@LazyApplication(LazyLoad.ON)
class FirstSyncAfterSetupTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun meetingsShowAfterSetupWithoutATap() = ServerSession().use { session ->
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
                awaitThat("the synced meetings show") { "Quarterly Board Meeting" in activity.window.decorView.texts() }
            }
        }
    }
}

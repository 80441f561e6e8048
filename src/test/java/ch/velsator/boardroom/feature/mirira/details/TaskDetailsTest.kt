package ch.velsator.boardroom.feature.mirira.details

import android.app.ActivityThread
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.mirira.changestatus.OnChangedStatusDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.installBrowser
import testing.lists
import testing.rows
import testing.texts
import testing.views

/**
 * A task's details as a user reaches them (the bottom bar's tasks item, a row of the overview) and the change of its
 * status from the details' status row. App runs in a sandbox of its own (the instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.mirira.details"])
@LazyApplication(LazyLoad.ON)
class TaskDetailsTest {

    @Before
    fun newProcess() = AppProcess.reset()

    private fun FragmentManager.shown(): Fragment = primaryNavigationFragment!!

    /** The screen's list (the one with an adapter). */
    private fun Fragment.list(): RecyclerView = requireView().lists().first { it.adapter != null }

    /** Signed in with room r-board chosen, the tasks overview's row of [task] tapped: the task's details. */
    private fun openDetails(session: ServerSession, task: String, block: (MainActivity, FragmentManager) -> Unit) {
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tasksDecisionsFragment
            idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            val overview = host.shown().list()
            awaitThat("overview lists 3") { overview.adapter!!.itemCount == 3 }
            // The row's content (not its outer frame) takes the tap.
            (overview.rows().single { task in it.texts() } as ViewGroup).getChildAt(0).performClick()
            idle()
            assertTrue(host.shown() is MiriRaDetailsFragment)
            block(activity, host)
        }
    }

    @Test
    fun detailsShowTheTasksFields(): Unit = ServerSession().use { session ->
        openDetails(session, "Prepare the market entry analysis") { _, host ->
            val list = host.shown().list()
            awaitThat("details and history listed") { list.adapter!!.itemCount >= 10 }
            val texts = list.rows().flatMap { it.texts() }
            for (field in listOf("Open", "Prepare the market entry analysis", "Ben Okafor", "Strategy Retreat", "Alice Keller")) {
                assertTrue("$field in $texts", field in texts)
            }
        }
    }

    /** The signed-in state's access token replaced by one the server does not know, as after it expired there. */
    private fun accessTokenUnknownToTheServer() {
        val states = SignedInApp.graph("authStateManagerProvider")!!
        val state = states.javaClass.getDeclaredField("authState").apply { isAccessible = true }.get(states) as AuthState
        state.update(TokenResponse.Builder(state.lastTokenResponse!!.request).setTokenType("Bearer").setAccessToken("unknown")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null)
    }

    @Test
    fun historyRefusedForTheSignInAsksToSignInAgain(): Unit = ServerSession().use { session ->
        // The re-sign-in screen hands its request to a browser, installed before App starts.
        installBrowser((RuntimeEnvironment.getActivityThread() as ActivityThread).systemContext)
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tasksDecisionsFragment
            idle()
            val overview = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.shown().list()
            awaitThat("overview lists 3") { overview.adapter!!.itemCount == 3 }
            accessTokenUnknownToTheServer()
            // The task's details fetch its history, which the server refuses.
            (overview.rows().single { "Prepare the market entry analysis" in it.texts() } as ViewGroup).getChildAt(0).performClick()
            awaitThat("the re-sign-in screen shows") {
                activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id == R.id.reauthFlowFragment
            }
        }
    }

    @Test
    fun changingTheStatusReachesTheServer(): Unit = ServerSession().use { session ->
        openDetails(session, "Prepare the market entry analysis") { _, host ->
            val details = host.shown().list()
            awaitThat("details listed") { details.adapter!!.itemCount >= 9 }
            // The status row opens the change of status.
            details.rows().first().performClick()
            idle()
            val change = host.shown().requireView()
            awaitThat("current status shown") { "Open" in change.texts() }
            change.findViewById<View>(R.id.buttonTertiary)!!.performClick()
            idle()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            popup.views().single { it.hasOnClickListeners() && "Done" in it.texts() }.performClick()
            idle()
            change.findViewById<EditText>(R.id.input)!!.setText("Finished early")
            change.findViewById<View>(R.id.buttonExplanation)!!.performClick()

            awaitThat("server has the new status") { session.server.rows("tasks").single { it["id"] == "tk-market" }["state"] == "done" }
            assertEquals("Finished early", session.server.rows("tasks").single { it["id"] == "tk-market" }["latest_state_change_text"])
            awaitThat("the change is confirmed") { host.fragments.any { it is OnChangedStatusDialogFragment } }
            assertEquals(listOf("Status changed"), host.fragments.single { it is OnChangedStatusDialogFragment }.requireView().texts())
            // The confirmation closes itself after 3 s (its own timer): before the screen goes, or the timer throws.
            awaitThat("the confirmation closes itself") { host.fragments.none { it is OnChangedStatusDialogFragment } }
        }
    }
}

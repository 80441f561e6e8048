package ch.velsator.boardroom.feature.mirira.teaser

import android.view.View
import android.widget.EditText
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.mirira.overview.MiriRaOverviewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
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
import testing.texts
import testing.views

/**
 * The minutes teaser as a member of a room without the minutes feature meets it (Ben in r-nomination): the bottom bar's
 * tasks item shows the teaser in place of the lists, its button opens the request form, the request reaches the server,
 * and back on the overview the teaser has given way to the request-sent note. App runs in a sandbox of its own (the
 * instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.mirira.teaser"])
@LazyApplication(LazyLoad.ON)
class MinutesTeaserTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /** The button of a view's shown part that carries [label]. */
    private fun View.button(label: String): View? = views().firstOrNull { it is MaterialButton && it.isShown && label in it.texts() }

    @Test
    fun requestFromTheTeaserReachesTheServer(): Unit = ServerSession("ben@example.org").use { session ->
        SignedInApp.open(session, room = "r-nomination", userId = "u-ben") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tasksDecisionsFragment
            idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            val overview = host.primaryNavigationFragment!!.requireView()
            awaitThat("the teaser shows") { overview.button("Meeting minutes") != null }
            overview.button("Meeting minutes")!!.performClick()
            idle()

            val form = host.primaryNavigationFragment!!
            assertTrue(form is MiriRaTeaserRequestDetailsFragment)
            form.requireView().views().filterIsInstance<EditText>().single().setText("Please enable the minutes for our committee")
            form.requireView().button("Send")!!.performClick()
            awaitThat("the request reaches the server") { session.server.rows("feature_requests").isNotEmpty() }
            assertEquals(listOf(listOf("minutes_feature", "r-nomination", "u-ben", "Please enable the minutes for our committee")),
                session.server.rows("feature_requests").map { listOf(it["type"], it["room_id"], it["user_id"], it["message"]) })

            awaitThat("the request-sent note replaces the teaser") {
                (host.primaryNavigationFragment as? MiriRaOverviewFragment)?.requireView()
                    ?.let { it.findViewById<View>(R.id.icon_2)!!.isShown && it.button("Meeting minutes") == null } == true
            }
        }
    }
}

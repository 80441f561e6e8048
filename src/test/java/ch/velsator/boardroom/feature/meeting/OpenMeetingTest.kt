package ch.velsator.boardroom.feature.meeting

import android.os.Looper
import androidx.navigation.findNavController
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import agenda.AgendaFragment
import ch.velsator.boardroom.feature.comments.CommentsFragment
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SoftwareKeyStore
import welrozo.WelroZoFragment

/**
 * Opening a meeting as the meeting list does: the meeting screen with its overview, agenda drawer and comments.
 * App sets up process-wide libraries once (WorkManager, the time-zone rules), so it runs in a sandbox of its own:
 * the instrumented package only keeps this class's sandbox apart from the other tests'.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["testing"])
@LazyApplication(LazyLoad.ON)
class OpenMeetingTest {

    @Test
    fun openingAMeetingShowsItsOverviewAgendaAndComments() = ServerSession().use { session ->
        // The endpoint setting points at the server stand-in before App starts (as AppStartTest).
        AppProcess.storeEndpoint(session)

        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.CyveVel("e-q3"))
                shadowOf(Looper.getMainLooper()).idle()

                val destination = activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!
                assertEquals(R.id.navigation_meetings, destination.id)
                // The overview's view models are scoped to the graph around the meeting screen.
                assertEquals(R.id.overview_navigation, destination.parent!!.id)
                val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                    .childFragmentManager.primaryNavigationFragment as MeetingFragment
                assertEquals("e-q3", meeting.requireArguments().getString("selectedMeetingId"))
                val shown = meeting.childFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass }
                assertTrue(shown.toString(), shown.containsAll(listOf<Class<*>>(WelroZoFragment::class.java, AgendaFragment::class.java, CommentsFragment::class.java)))
            }
        }
    }
}

package ch.velsator.boardroom.feature.auth.reauth

import android.app.ActivityThread
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.sync5.SyncViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.functional.Event
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.idle
import testing.installBrowser

/**
 * The re-sign-in screen as the app opens it: an authentication failure reaches the activity's SyncViewModel in the main
 * flow, the re-sign-in flow shows ReauthFragment, and its LoginViewModel hands the sign-in request to the browser. App
 * runs in a sandbox of its own (the instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.auth.reauth"])
@LazyApplication(LazyLoad.ON)
class ReauthFragmentTest {

    @Test
    fun anAuthFailureOpensTheReSignInScreen(): Unit = ServerSession().use { session ->
        // Before App starts: its sign-in service picks the browser when the graph is built (the sandbox's packages are
        // one set, so the system context's package manager installs it for App).
        installBrowser((RuntimeEnvironment.getActivityThread() as ActivityThread).systemContext)
        SignedInApp.open(session) { activity ->

            ViewModelProvider(activity)[SyncViewModel::class.java].handleErrors(Event(listOf(Failure.GeneralAuthError())))
            idle()

            assertEquals(R.id.reauthFlowFragment, activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id)
            val signIn = shadowOf(activity).nextStartedActivityForResult!!.intent
            assertEquals(AuthorizationManagementActivity::class.java.name, signIn.component!!.className)
        }
    }
}

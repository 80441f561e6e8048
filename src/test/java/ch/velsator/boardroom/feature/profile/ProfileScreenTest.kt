package ch.velsator.boardroom.feature.profile

import android.graphics.Rect
import android.widget.EditText
import androidx.navigation.findNavController
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import org.junit.Assert.assertEquals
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
import testing.chooseFromMainMenu
import testing.views

/** The account screen in a phone-size window, opened from the main menu: the user's fields show within it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp", instrumentedPackages = ["ch.velsator.boardroom.feature.profile"])
@LazyApplication(LazyLoad.ON)
class ProfileScreenTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun theUsersFieldsShowInTheWindow(): Unit = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            activity.chooseFromMainMenu(R.id.select_account)
            awaitThat("the account screen shows") { activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id == R.id.accountFragment }
            val fields = activity.window.decorView.views().filterIsInstance<EditText>()
            awaitThat("the profile is loaded") { fields.any { it.text.toString() == "alice@example.org" } }
            // Each field drawn with its height inside the window (a divider had taken the window's height and pushed them out).
            val shown = fields.filter { it.isShown && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }
            assertEquals(listOf("Alice", "Keller", "", "alice@example.org", "English"), shown.map { it.text.toString() })
        }
    }
}

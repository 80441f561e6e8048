package ch.velsator.boardroom.component.gallery

import android.os.Looper
import android.view.MenuItem
import androidx.navigation.findNavController
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertEquals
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
import testing.chooseFromMainMenu
import testing.chooseFromPopup

/**
 * The component gallery as an internal user opens it: the meeting list's main menu shows the tools item to a user of
 * the internal domain, and the tools menu's gallery item opens the gallery. App runs in a sandbox of its own (the
 * instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.component.gallery"])
@LazyApplication(LazyLoad.ON)
class ComponentGalleryTest {

    @Test
    fun theToolsMenuOpensTheGalleryForAnInternalUser(): Unit = ServerSession().use { session ->
        AppProcess.storeEndpoint(session, "<string name=\"setup_email\">alice@internal.example</string>")

        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val nav = activity.findNavController(R.id.mainNavFragmentContainer)
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
                shadowOf(Looper.getMainLooper()).idle()
                // The toolbar's avatar opens the main menu, its tools item the tools menu.
                activity.chooseFromMainMenu(R.id.select_endpoint)
                chooseFromPopup { (it as MenuItem).itemId == R.id.componentsGalleryButton }

                val deadline = System.currentTimeMillis() + 10_000
                while (nav.currentDestination!!.id != R.id.componentGalleryFragment && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                assertEquals(R.id.componentGalleryFragment, nav.currentDestination!!.id)
            }
        }
    }
}

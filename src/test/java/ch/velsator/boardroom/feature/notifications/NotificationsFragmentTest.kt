package ch.velsator.boardroom.feature.notifications

import androidx.core.view.WindowCompat
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SoftwareKeyStore
import testing.idle
import ui.theme.ThemeMode

/** The notifications screen built with a layout and theme of its own, in the main activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class NotificationsFragmentTest {

    /** A new process, as in AppStartTest: App initializes WorkManager and the time-zone rules itself. */
    @Before
    fun newProcess() {
        AppProcess.reset()
    }

    /**
     * Rebuilt as the fragment manager rebuilds it after a rotation or in a new process (its factory's no-argument
     * instance, given the saved state), the screen shows the same layout and keeps the dark status bar.
     */
    @Test
    fun keepsItsLayoutAndThemeWhenRebuiltFromItsSavedState() = ServerSession().use { session ->
        AppProcess.storeEndpoint(session)

        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val fragments = activity.supportFragmentManager
                val built = NotificationsFragment(R.layout.fragment_support_panel, ThemeMode.DARK)
                fragments.beginTransaction().add(android.R.id.content, built, "notifications").commitNow()
                idle()

                val state = fragments.saveFragmentInstanceState(built)
                fragments.beginTransaction().remove(built).commitNow()
                val rebuilt = fragments.fragmentFactory.instantiate(activity.classLoader, NotificationsFragment::class.java.name)
                rebuilt.setInitialSavedState(state)
                fragments.beginTransaction().add(android.R.id.content, rebuilt, "notifications").commitNow()
                idle()

                assertNotNull(rebuilt.requireView().findViewById(R.id.fragment_support_panel_1))
                val window = activity.window
                assertFalse(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
            }
        }
    }
}

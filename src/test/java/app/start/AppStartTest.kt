package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.findNavController
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SoftwareKeyStore
import java.io.FileOutputStream

/** The start as Android makes it: App and its graph, then the launcher activity, with nobody signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * A start is a new process: App initializes WorkManager and the time-zone rules, process-wide singletons, itself
     * (an earlier test may have set them).
     */
    @Before
    fun newProcess() {
        AppProcess.reset()
    }

    @Test
    fun startShowsTheSignInScreenWhenNobodyIsSignedIn() = ServerSession().use { session ->
        AppProcess.storeEndpoint(session)
        // Robolectric has no AndroidKeyStore: MainActivity checks the master key there.
        SoftwareKeyStore.use { Robolectric.buildActivity(MainActivity::class.java).setup() }.use { controller ->
            assertTrue(RuntimeEnvironment.getApplication() is App)
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            val destination = activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!
            val screen = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment
            println("start: ${screen?.javaClass?.simpleName} shows (destination ${activity.resources.getResourceEntryName(destination.id)})")
            // -Dstart.png=FILE: the window as drawn.
            System.getProperty("start.png")?.let { file ->
                val window = activity.window.decorView
                val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
                window.draw(Canvas(bitmap))
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            assertEquals(R.id.terms, destination.id)
        }
    }
}

package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.findNavController
import androidx.work.impl.WorkManagerImpl
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.core.endpoint.Endpoint
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.zone.ZoneRulesInitializer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SoftwareKeyStore
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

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
        WorkManagerImpl.setDelegate(null)
        ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }.let { (it.get(null) as AtomicBoolean).set(false) }
        ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZER").apply { isAccessible = true }.let { (it.get(null) as AtomicReference<*>).set(null) }
    }

    @Test
    fun startShowsTheSignInScreenWhenNobodyIsSignedIn() = ServerSession().use { session ->
        storeEndpoint(session)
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

    /**
     * The app's endpoint setting points at the server stand-in before App starts, as after the endpoint screen's
     * restart (the graph reads it once): its preferences file, in the data folder Robolectric gives the app.
     */
    private fun storeEndpoint(session: ServerSession) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ch.velsator.boardroom-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs)
        Files.writeString(prefs.resolve("boardroom.xml"), """<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            <map><string name="endpoint">${Endpoint.DYNAMIC_HOST.name}</string><string name="dynamic_host">${session.server.baseUrl()}</string></map>""")
    }
}

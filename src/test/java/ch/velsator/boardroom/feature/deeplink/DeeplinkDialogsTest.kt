package ch.velsator.boardroom.feature.deeplink

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.work.impl.WorkManagerImpl
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.core.endpoint.Endpoint
import ch.velsator.boardroom.feature.homeview.MainActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.zone.ZoneRulesInitializer
import testing.ServerSession
import testing.SoftwareKeyStore
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** MainActivity as the deep links' view: the progress dialog while a link waits, and the failure in its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class DeeplinkDialogsTest {

    /** A new process, as in AppStartTest: App initializes WorkManager and the time-zone rules itself. */
    @Before
    fun newProcess() {
        WorkManagerImpl.setDelegate(null)
        ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }.let { (it.get(null) as AtomicBoolean).set(false) }
        ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZER").apply { isAccessible = true }.let { (it.get(null) as AtomicReference<*>).set(null) }
    }

    @Test
    fun aLinkToAnItemThatCantBeHadShowsTheFailureInPlaceOfTheProgress() = ServerSession().use { session ->
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ch.velsator.boardroom-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs)
        Files.writeString(prefs.resolve("boardroom.xml"), """<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            <map><string name="endpoint">${Endpoint.DYNAMIC_HOST.name}</string><string name="dynamic_host">${session.server.baseUrl()}</string></map>""")

        SoftwareKeyStore.use { Robolectric.buildActivity(MainActivity::class.java).setup() }.use { controller ->
            val activity = controller.get()
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            shadowOf(Looper.getMainLooper()).idle()
            val before = nav.currentDestination!!.id

            activity.lifecycleScope.launch { activity.awaitReady() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.deeplinkDialogFragment, nav.currentDestination!!.id)

            activity.lifecycleScope.launch { activity.showItemNotFoundError(ItemNotFoundError.NO_ACCESS_TO_MEETING) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.failedDeeplinkDialogFragment, nav.currentDestination!!.id)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before, nav.currentDestination!!.id)
        }
    }
}

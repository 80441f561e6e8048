package app.sync3

import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.awaitThat
import testing.idle
import java.time.Duration

/**
 * The user states come down by themselves when the app comes back to the foreground (App's SyncStatusMonitor, through
 * the app's own WorkManager): a document's last page changed on another device shows here.
 * Its own sandbox (the instrumented package only keeps it apart): ProcessLifecycleOwner starts once a sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["testing.foreground"])
@LazyApplication(LazyLoad.ON)
class UserStateSyncTriggerTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun comingToTheForegroundPullsTheUserStates() = ServerSession().use { session ->
        SignedInApp.storeSettings(session)
        SoftwareKeyStore.use {
            // The test process is the app's own, so WorkManager runs the app's work.
            RuntimeEnvironment.getApplication().run { applicationInfo.processName = packageName }
            // Android creates the manifest's providers as the process starts; Robolectric leaves it to the test.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                idle()
                SignedInApp.unlockAndSync(session)
                @Suppress("UNCHECKED_CAST")
                val db = runBlocking { (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await() }
                fun lastPage() = db.openHelper.readableDatabase.query(
                    "SELECT valueInt FROM UserStateModel WHERE stateId = 'd-bylaws' AND name = 'CorporateDocumentLastPage'"
                ).use { if (it.moveToFirst()) it.getInt(0) else null }

                val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                awaitThat("the start's user-state sync has run") {
                    work.getWorkInfosForUniqueWork("sync_user_states").get().run { isNotEmpty() && all { it.state.isFinished } }
                }
                // Another device of Alice's moves the last page of the bylaws on to 4.
                val body = """{"states": [{"state_id": "d-bylaws", "state_name": "corporate_document_last_page", "state_type": "int", "value": 4, "expiry": null}]}"""
                OkHttpClient().newCall(Request.Builder().url("${session.server.baseUrl()}api/user_states/")
                    .header("Authorization", "Bearer ${session.accessToken}")
                    .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()

                // The start's sync began more than ten minutes ago, as after a longer while elsewhere.
                val monitor = App::class.java.getDeclaredField("userStateSyncScheduler").apply { isAccessible = true }
                    .get(RuntimeEnvironment.getApplication())
                SyncStatusMonitor::class.java.getDeclaredField("lastSyncTimeMillis").apply { isAccessible = true }
                    .run { setLong(monitor, getLong(monitor) - Duration.ofMinutes(11).toMillis()) }
                // To the background (the process lifecycle stops 700 ms after the last activity) and back.
                controller.pause().stop()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                controller.start().resume()
                awaitThat("the last page changed elsewhere came down") { lastPage() == 4 }
            }
        }
    }
}

/*
 * Tests AppUpdateChecker, which combines the version required by the server (fetched through
 * SyncService by AppVersionsFetcher), the installed version from AppVersionProvider, and Play's
 * AppUpdateManager. Play's side is a FakeAppUpdateManager whose offers each test sets before the
 * checker runs. Before each test the installed version code is set to 0, so it lies below the
 * version the server requires here. The update is offered only when both the server's answer and
 * Play's offer are present. The last test wraps the Play manager to delay its answer and to record
 * the flow the checker resumes.
 */
package app.updates

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import sync.api.service.SyncService
import testing.ServerSession
import testing.awaitWithMainLooper

/** The update check: the server names the version required, Play offers the update. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val play = FakeAppUpdateManager(context)

    @Before
    fun installedVersionIsBelowTheRequiredOne() {
        // Robolectric's mutable package info lets the test lower longVersionCode for the app's own
        // package.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 0
    }

    /**
     * The checker uses the shared play unless a test passes another AppUpdateManager.
     */
    private fun checker(retrofit: Retrofit, playService: AppUpdateManager = play) =
        AppUpdateChecker(playService, AppVersionsFetcher(retrofit.create(SyncService::class.java)), AppVersionProvider(context))

    @Test
    fun startsPlaysImmediateUpdateWhenTheServerRequiresANewerVersion() = ServerSession().use { session ->
        play.setUpdateAvailable(3, AppUpdateType.IMMEDIATE)
        val checker = checker(session.retrofit)

        // checkForUpdate is awaited while the main looper runs, and it is true with both Play's
        // immediate offer and the server's requirement present.
        assertTrue(awaitWithMainLooper { checker.checkForUpdate() })
        // Starting the flow on a set-up activity returns true, and Play then shows its immediate
        // flow.
        assertTrue(checker.startUpdateFlow(Robolectric.buildActivity(Activity::class.java).setup().get()))
        assertTrue(play.isImmediateFlowVisible)
    }

    /**
     * With no offer set on Play, the check is false even though the server answers.
     */
    @Test
    fun noUpdateWithoutPlaysOfferOrTheServersAnswer() = ServerSession().use { session ->
        assertFalse(awaitWithMainLooper { checker(session.retrofit).checkForUpdate() })

        play.setUpdateAvailable(3, AppUpdateType.IMMEDIATE)
        // Port 1 on the loopback address takes no connections, so the server's answer fails and
        // the check gives false rather than an error.
        val unreachable = session.retrofit.newBuilder().baseUrl("http://127.0.0.1:1/").build()
        assertFalse(awaitWithMainLooper { checker(unreachable).checkForUpdate() })
    }

    @Test
    fun resumesTheImmediateUpdateStillInProgressWhenTheAppIsBack() = ServerSession().use { session ->
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // These steps take Play through an accepted immediate update whose download has begun, so
        // its info reports an update in progress.
        play.setUpdateAvailable(3, AppUpdateType.IMMEDIATE)
        play.startUpdateFlowForResult(play.appUpdateInfo.result, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 0)
        play.userAcceptsUpdate()
        play.downloadStarts()
        val resumed = mutableListOf<AppUpdateInfo>()
        // Play answers through its service a moment later, and lets an update in progress be resumed.
        val playService = object : AppUpdateManager by play {
            override fun getAppUpdateInfo(): Task<AppUpdateInfo> = TaskCompletionSource<AppUpdateInfo>().apply {
                val info = play.appUpdateInfo.result
                Handler(Looper.getMainLooper()).post { setResult(info) }
            }.task

            override fun startUpdateFlowForResult(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions, requestCode: Int) =
                resumed.add(info)
        }

        checker(session.retrofit, playService).installWhenDownloaded(activity)
        // Idling delivers the posted info, so the checker's reaction happens before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // The flow is started exactly once, with the info of the download already in progress.
        assertEquals(UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, resumed.single().updateAvailability())
    }
}

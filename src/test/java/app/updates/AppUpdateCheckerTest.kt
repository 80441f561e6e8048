package app.updates

import android.app.Activity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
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
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 0
    }

    private fun checker(retrofit: Retrofit) =
        AppUpdateChecker(play, AppVersionsFetcher(retrofit.create(SyncService::class.java)), AppVersionProvider(context))

    @Test
    fun startsPlaysImmediateUpdateWhenTheServerRequiresANewerVersion() = ServerSession().use { session ->
        play.setUpdateAvailable(3, AppUpdateType.IMMEDIATE)
        val checker = checker(session.retrofit)

        assertTrue(awaitWithMainLooper { checker.checkForUpdate() })
        assertTrue(checker.startUpdateFlow(Robolectric.buildActivity(Activity::class.java).setup().get()))
        assertTrue(play.isImmediateFlowVisible)
    }

    @Test
    fun noUpdateWithoutPlaysOfferOrTheServersAnswer() = ServerSession().use { session ->
        assertFalse(awaitWithMainLooper { checker(session.retrofit).checkForUpdate() })

        play.setUpdateAvailable(3, AppUpdateType.IMMEDIATE)
        val unreachable = session.retrofit.newBuilder().baseUrl("http://127.0.0.1:1/").build()
        assertFalse(awaitWithMainLooper { checker(unreachable).checkForUpdate() })
    }
}

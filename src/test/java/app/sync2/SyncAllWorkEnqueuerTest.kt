package app.sync2

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.analytics.EventTracker
import app.auth.AuthController
import app.auth.StateHolder
import app.auth.UserSetupSync
import app.deviceactions.DeviceActionApi
import app.schedulers.DefaultSchedulerProvider
import app.security.MdkStorage
import app.session.SessionManager
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import device.actions.DeviceActionExecutor
import device.actions.DeviceActionProcessor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused
import java.util.Collections

/** Starting a sync: the whole chain of sync workers is enqueued once the session agrees, and runs step by step. */
@RunWith(RobolectricTestRunner::class)
class SyncAllWorkEnqueuerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val tracked = mutableListOf<EventTracker.Event>()

    /** Stands in for the app's injecting factory: each step only notes that it ran. */
    private class Step(context: Context, params: WorkerParameters, val name: String, val ran: MutableList<String>) : Worker(context, params) {
        override fun doWork(): Result = Result.success().also { ran += name }
    }

    private fun enqueuer(session: ServerSession, agreed: Boolean): SyncAllWorkEnqueuer {
        val auth = object : AuthController by unused() { override suspend fun getEndSessionRequest() = agreed }
        val state = object : StateHolder {
            override fun getState() = CompletableDeferred(Unit)
            override fun observeAuthStatus() {}
        }
        val api = session.retrofit.create(DeviceActionApi::class.java)
        return SyncAllWorkEnqueuer(
            UserSetupSync(session.retrofit.create(BoardroomService::class.java), unused(), unused(), auth),
            object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } },
            context,
            DeviceActionProcessor(api, DeviceActionExecutor(api, emptyMap()), state,
                SessionManager(MdkStorage(), DefaultSchedulerProvider.INSTANCE), DefaultSchedulerProvider.INSTANCE),
        )
    }

    @Test
    fun chainIsEnqueuedOnlyWhenTheSessionAgrees() = ServerSession().use { session ->
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                Step(appContext, workerParameters, workerClassName.substringAfterLast('.'), ran)
        }).build())
        val work = WorkManager.getInstance(context)

        val refused = runBlocking { enqueuer(session, false).execute() } as Either.Failure
        assertTrue(refused.failureValue is Failure.NeedRefreshPrecautious)
        assertTrue(tracked.single() is EventTracker.Event.SyncAbortedEvent)
        assertEquals(emptyList<WorkInfo>(), work.getWorkInfosForUniqueWork("sync_room_task").get())

        assertEquals(Either.Success(Unit), runBlocking { enqueuer(session, true).execute() })
        val deadline = System.currentTimeMillis() + 10_000
        var infos = work.getWorkInfosForUniqueWork("sync_room_task").get()
        while (!infos.all { it.state.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            infos = work.getWorkInfosForUniqueWork("sync_room_task").get()
        }
        assertEquals(11, infos.size)
        assertTrue(infos.all { it.state == WorkInfo.State.SUCCEEDED && "sync_room_tag" in it.tags && "smart_sync_only" in it.tags })
        assertEquals(listOf("SyncStartWorker", "UpSyncUserStatesWorker", "ElnoLorWorker", "OwnUserWorker", "SmartSaveWorker",
            "UpSyncWorker", "MetaPartDoneWorker", "PrepareFileDownloadTasksWorker"), ran.take(8))
        assertEquals(setOf("UserStatesSyncWorker", "SyncFileTasksWorker"), ran.subList(8, 10).toSet())
        assertEquals("CleanupWorker", ran.last())
    }
}

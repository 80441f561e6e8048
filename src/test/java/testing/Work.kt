package testing

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics.EventTracker
import app.auth.AuthController
import app.auth.StateHolder
import app.auth.UserSetupSync
import app.deviceactions.DeviceActionApi
import app.schedulers.DefaultSchedulerProvider
import app.security.MdkStorage
import app.session.SessionManager
import app.sync2.SyncAllWorkEnqueuer
import device.actions.DeviceActionExecutor
import device.actions.DeviceActionProcessor
import kotlinx.coroutines.CompletableDeferred
import sync.api.service.BoardroomService

/**
 * A fresh WorkManager for one test, in place of the one App sets up: each worker only notes its
 * class's simple name in [ran] and succeeds. The test process counts as the app's own process.
 */
fun recordingWorkManager(context: Context, ran: MutableList<String>): WorkManager {
    val configuration = Configuration.Builder().setDefaultProcessName(Application.getProcessName())
        .setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                object : Worker(appContext, workerParameters) {
                    override fun doWork(): Result = Result.success().also { ran += workerClassName.substringAfterLast('.') }
                }
        }).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    return WorkManager.getInstance(context)
}

/** The sync starter as the app builds it, on the stand-in; the session agrees to sync when [agreed]. */
fun syncAllWorkEnqueuer(session: ServerSession, context: Context, agreed: Boolean, analytics: EventTracker): SyncAllWorkEnqueuer {
    val auth = object : AuthController by unused() { override suspend fun getEndSessionRequest() = agreed }
    val api = session.retrofit.create(DeviceActionApi::class.java)
    return SyncAllWorkEnqueuer(UserSetupSync(session.retrofit.create(BoardroomService::class.java), unused(), unused(), auth),
        analytics, context, DeviceActionProcessor(api, DeviceActionExecutor(api, emptyMap()), signedIn(),
            SessionManager(MdkStorage(), DefaultSchedulerProvider.INSTANCE), DefaultSchedulerProvider.INSTANCE))
}

/** An auth state holder whose state is already there, as after sign-in. */
fun signedIn(): StateHolder = object : StateHolder {
    override fun getState() = CompletableDeferred(Unit)
    override fun observeAuthStatus() {}
}

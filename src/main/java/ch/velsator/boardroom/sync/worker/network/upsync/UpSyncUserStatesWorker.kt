/*
 * Runs one task from the SyncAuditLogFactory-typed factory on the shared runner, calls walkTree on
 * that task's job, and turns the status handler into the WorkManager result. Any exception along
 * the way is logged and becomes Result.failure().
 */
package ch.velsator.boardroom.sync.worker.network.upsync

import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.sync4.FileDownloadQueue
import app.sync4.SyncAuditLogFactory
import app.sync4.SyncFailureHandler
import timber.log.Timber
import app.util.walkTree

class UpSyncUserStatesWorker(
    context: Context,
    workerParams: WorkerParameters,
) : BaseWorker(
    context,
    workerParams,
) {
    @Inject
    lateinit var networkTaskStatusHandler: SyncFailureHandler

    @Inject
    lateinit var networkTaskRunner: FileDownloadQueue

    @Inject
    lateinit var upSyncUserStatesTaskFactory: SyncAuditLogFactory

    override suspend fun performWork(parentJob: Job): Result {
        return try {
            Timber.i("upsync Start")
            // Because this is a SupervisorJob child of parentJob, cancelling the worker's job
            // cancels it, while a failing child does not cancel its siblings.
            val taskListJob = SupervisorJob(parentJob)
            val task = upSyncUserStatesTaskFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(task)
            walkTree(taskListJob)
            Timber.i("Sync Done")
            // The result comes from the handler whose statusFlow the task was given, not from the
            // enqueue or walkTree calls.
            networkTaskStatusHandler.toWorkerResult()
        } catch (e: Exception) {
            Timber.e(e, "Exception during Upsync")
            Result.failure()
        }
    }
}

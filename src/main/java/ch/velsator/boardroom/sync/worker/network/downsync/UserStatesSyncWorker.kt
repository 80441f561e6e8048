/*
 * Runs the user-states download as one task on a shared queue and turns the outcome reported by
 * the status handler into the worker's Result. The task gets the handler's statusFlow and a
 * SupervisorJob linked to the worker's job, and walkTree is called on that job before the result
 * is read.
 */
package ch.velsator.boardroom.sync.worker.network.downsync

import android.content.Context
import androidx.work.WorkerParameters
import app.sync4.FileDownloadQueue
import app.sync4.SyncFailureHandler
import app.sync4.SyncUserStatesFactory
import app.util.walkTree
import ch.velsator.boardroom.core.platform.BaseWorker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

class UserStatesSyncWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {

    @Inject
    lateinit var networkTaskStatusHandler: SyncFailureHandler

    @Inject
    lateinit var networkTaskRunner: FileDownloadQueue

    @Inject
    lateinit var syncUserStatesTaskFactory: SyncUserStatesFactory

    override suspend fun performWork(parentJob: Job): Result {

        try {
            Timber.i("user states down sync Start")
            // As a child of parentJob, it is cancelled along with the worker, and a failing child
            // does not cancel its siblings.
            val job = SupervisorJob(parentJob)

            val syncUserStatesTask = syncUserStatesTaskFactory.create(
                networkTaskStatusHandler.statusFlow, job
            )

            networkTaskRunner.enqueue(syncUserStatesTask)

            walkTree(job)
            Timber.i("UserStates down Sync Done")
            // The result comes from the handler's recorded status, not from whether an exception
            // reached this method.
            return networkTaskStatusHandler.toWorkerResult()
        } catch (e: Exception) {
            Timber.e(e, "Exception during UserStates download")
            return Result.failure()
        }
    }
}

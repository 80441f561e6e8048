/*
 * Runs six sync tasks in two batches, all on the same runner and the same SupervisorJob, then
 * takes the WorkManager result from the shared status handler. The first batch enqueues the tasks
 * from the SyncLicenseFactory, SyncAccountFactory, SyncProfileFactory and
 * SyncDeviceSettingsFactory fields and calls walkTree. Only after that call returns are the
 * SyncCalendarFactory and SyncUserSettingsFactory tasks created, enqueued and walked in the same
 * way. Every task is handed the same statusFlow and job.
 */
package ch.velsator.boardroom.sync.worker.network.upsync

import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.sync4.FileDownloadQueue
import app.sync4.SyncAccountFactory
import app.sync4.SyncCalendarFactory
import app.sync4.SyncDeviceSettingsFactory
import app.sync4.SyncFailureHandler
import app.sync4.SyncLicenseFactory
import app.sync4.SyncProfileFactory
import app.sync4.SyncUserSettingsFactory
import timber.log.Timber
import app.util.walkTree

class UpSyncWorker(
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
    lateinit var upSyncDeletedPrivLabelFactory: SyncAccountFactory

    @Inject
    lateinit var upSyncCreatedPrivDocumentFactory: SyncUserSettingsFactory

    @Inject
    lateinit var upSyncModifiedPrivDocumentFactory: SyncCalendarFactory

    @Inject
    lateinit var upSyncModifiedPrivLabelFactory: SyncProfileFactory

    @Inject
    lateinit var upSyncCreatedPrivLabelFactory: SyncDeviceSettingsFactory

    @Inject
    lateinit var upSyncDeletedPrivDocumentsFactory: SyncLicenseFactory

    override suspend fun performWork(parentJob: Job): Result {
        return try {
            Timber.i("Up sync Start")
            // As a child of parentJob, this job is cancelled along with the worker, and because it
            // is a SupervisorJob, one failing task does not cancel the others.
            val taskListJob = SupervisorJob(parentJob)
            // Each task is enqueued right after it is created, which fixes the order in which the
            // tasks reach the runner within the batch.
            val deletedPrivDocumentsTask = upSyncDeletedPrivDocumentsFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(deletedPrivDocumentsTask)
            val deletedPrivLabelFactory = upSyncDeletedPrivLabelFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(deletedPrivLabelFactory)
            val modifiedPrivLabelTask = upSyncModifiedPrivLabelFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(modifiedPrivLabelTask)
            val createdPrivLabel = upSyncCreatedPrivLabelFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(createdPrivLabel)
            // Moving the two document tasks above this call would put them in the first batch; the
            // second walkTree is called on the same taskListJob.
            walkTree(taskListJob)

            // Document tasks are only enqueued after the first batch has been processed
            val modifiedPrivDocumentTask = upSyncModifiedPrivDocumentFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(modifiedPrivDocumentTask)
            val createdPrivDocument = upSyncCreatedPrivDocumentFactory.create(networkTaskStatusHandler.statusFlow, taskListJob)
            networkTaskRunner.enqueue(createdPrivDocument)
            walkTree(taskListJob)

            Timber.i("Up sync Done")
            // The result is whatever toWorkerResult gives after both batches; nothing returned by
            // the tasks themselves is inspected here.
            networkTaskStatusHandler.toWorkerResult()
        } catch (e: Exception) {
            // An exception in either batch ends the worker here, so a throw during the first batch
            // means the document tasks are never created.
            Timber.e(e, "Exception during Upsync")
            Result.failure()
        }
    }
}

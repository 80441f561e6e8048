/*
 * Background worker that downloads room logos: it reads rooms from the logo source, drops those
 * without a logo URL, builds one download task per room targeting that room's logo file, and
 * queues them all at once. Every task shares one child job of the worker's job and reports to the
 * failure handler's status flow. The handler then supplies the worker result, or converts any
 * thrown exception into failure data.
 */
package ch.velsator.boardroom.sync.roomlogos

import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import app.sync.task.DocumentType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.sync4.FileDownloadQueue
import app.sync4.SyncFailureHandler
import app.sync4.SyncFileFactory
import app.planner.RoomLogoSource
import app.document.storage.DocumentStorage
import timber.log.Timber
import app.util.walkTree

class SyncRoomsLogosWorker(
    context: Context,
    workerParams: WorkerParameters,
) : BaseWorker(context, workerParams) {

    @Inject
    lateinit var networkTaskStatusHandler: SyncFailureHandler

    @Inject
    lateinit var syncRepository: RoomLogoSource

    @Inject
    lateinit var networkTaskRunner: FileDownloadQueue

    @Inject
    lateinit var fileManager: DocumentStorage

    @Inject
    lateinit var downloadFileTaskFactory: SyncFileFactory

    override suspend fun performWork(parentJob: Job): Result {
        return try {
            // A SupervisorJob keeps one failing download from cancelling its siblings, while
            // cancelling parentJob still cancels them all.
            val workerJob = SupervisorJob(parentJob)

            // Null and blank URLs are removed here, so the !! below never sees null.
            val tasks = syncRepository.findLogo()
                .filter { it.logoUrl.isNullOrBlank().not() }
                .map {
                    downloadFileTaskFactory.createFromFile(
                        it.logoUrl!!,
                        fileManager.getRoomLogoFile(it.id),
                        networkTaskStatusHandler.statusFlow,
                        workerJob,
                        DocumentType.RoomLogo)
                }

            networkTaskRunner.enqueueAll(tasks)

            walkTree(workerJob)

            Timber.i("Sync Done")
            networkTaskStatusHandler.toWorkerResult()
        } catch (pass: Exception) {
            // Any exception, whether from reading rooms, building tasks or queuing them, ends the
            // work as a failure.
            Result.failure(networkTaskStatusHandler.exceptionToData(pass))
        }
    }
}

/*
 * Downloads user avatar images that are missing or stale. performWork takes the items returned by
 * syncRepository.clearTasks() and turns each into a file download task bound to one shared job. It
 * enqueues all of these tasks in one call, then calls walkTree on that job. Finally it converts
 * the status collected by networkTaskStatusHandler into the worker result. The lateinit fields
 * must be injected before performWork runs.
 */
package ch.velsator.boardroom.sync.useravatars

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
import app.sync4.SyncTask.FileSyncTask
import app.planner.SyncDao
import app.document.storage.DocumentStorage
import timber.log.Timber
import app.avatar.AvatarItem
import app.util.isBefore
import app.util.walkTree

class SyncUserAvatarsWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {
    override suspend fun performWork(parentJob: Job): Result {
        return try {
            // A SupervisorJob child of parentJob keeps one failed download from cancelling its
            // siblings, while cancelling the parent still cancels them all.
            val syncJob = SupervisorJob(parentJob)

            // Items that yield null are dropped, so only needed downloads reach the queue.
            syncRepository.clearTasks().asSequence()
                .map { createAvatarDownloadTask(it, syncJob) }
                .filterNotNull()
                .toList()
                .run {
                    networkTaskRunner.enqueueAll(this)
                }

            walkTree(syncJob)
            Timber.i("Sync Done")
            // Each task reported into this handler's statusFlow, so the result reflects every
            // enqueued download.
            networkTaskStatusHandler.toWorkerResult()
        } catch (e: Exception) {
            // Any exception becomes a failure result carrying data built from it.
            Result.failure(networkTaskStatusHandler.exceptionToData(e))
        }
    }

    private fun createAvatarDownloadTask(
        user: AvatarItem,
        job: Job
    ): FileSyncTask? {
        return if (user.logo == null) {
            null
        } else {
            val avatarFile = fileManager.getAvatarFile(user.id)
            // The cached file is kept when it exists and is not older than the user's avatar.
            if (!avatarFile.exists() || user.modified != null && !user.modified.isBefore(avatarFile.lastModified())) {
                downloadFileTaskFactory.createFromFile(
                    user.logo,
                    avatarFile,
                    networkTaskStatusHandler.statusFlow,
                    job,
                    DocumentType.Avatar
                )
            } else {
                Timber.i("no need to download new avatar for ${user.id}")
                null
            }
        }
    }

    @Inject
    lateinit var networkTaskStatusHandler: SyncFailureHandler

    @Inject
    lateinit var syncRepository: SyncDao

    @Inject
    lateinit var networkTaskRunner: FileDownloadQueue

    @Inject
    lateinit var fileManager: DocumentStorage

    @Inject
    lateinit var downloadFileTaskFactory: SyncFileFactory
}

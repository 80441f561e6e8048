/*
 * Runs as a background worker that syncs the signed-in user's own profile. It fetches the current
 * user, then applies it in a fixed order: Sentry scope, app locale, a status flag, ambassador
 * state, a profile picture download and three setup calls. The injected fields must be set before
 * performWork runs. Any exception ends the work as a failure, while a null user ends it as a
 * success with nothing applied.
 */
package ch.velsator.boardroom.sync.worker.network.downsync

import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import ch.velsator.boardroom.feature.ambassador.SyncAmbassadorState
import ch.velsator.boardroom.sync.api.models.UserJson
import app.sync.task.DocumentType
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import locale.SetLocale
import app.monitoring.SentrySetup
import app.sync4.FileDownloadQueue
import app.sync4.SyncFailureHandler
import app.sync4.SyncFileFactory
import app.sync4.SyncTask
import app.auth.ApiService
import app.document.storage.DocumentStorage
import sync.api.service.BoardroomService
import timber.log.Timber
import app.util.isBefore
import app.util.walkTree

class OwnUserWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {

    @Inject
    lateinit var networkTaskStatusHandler: SyncFailureHandler

    @Inject
    lateinit var networkTaskRunner: FileDownloadQueue

    @Inject
    lateinit var setupRepository: ApiService

    @Inject
    lateinit var setupSentryClient: SentrySetup

    @Inject
    lateinit var setLocale: SetLocale

    @Inject
    lateinit var syncService: BoardroomService

    @Inject
    lateinit var fileManager: DocumentStorage

    @Inject
    lateinit var baseUrl: String

    @Inject
    lateinit var downloadFileTaskFactory: SyncFileFactory

    @Inject
    lateinit var syncAmbassadorState: SyncAmbassadorState

    /**
     * Returns a download task for the profile picture, or null when the local file is already
     * current or the user has no picture URL.
     */
    private fun downloadProfilePicture(
        user: UserJson,
        job: CompletableJob,
    ): SyncTask.FileSyncTask? {
        val target = fileManager.getProfilePictureFile(user.id)
        // The download is skipped only if the file exists and the server timestamp is before the
        // file's modification time; a null timestamp forces a download.
        return if (target.exists() && user.profilePictureUpdatedAt?.isBefore(target.lastModified()) == true) {
            Timber.i("no need to download new profile picture for ${user.id}")
            null
        } else {
            val url = user.profilePicture
            if (url.isNullOrBlank()) {
                // When the server has no picture, any stale local copy is removed.
                if (target.exists()) target.delete()
                return null
            } else downloadFileTaskFactory.createFromFile(
                baseUrl + url,
                target,
                networkTaskStatusHandler.statusFlow,
                job,
                DocumentType.OwnProfilePicture,
            )
        }
    }

    override suspend fun performWork(parentJob: Job): Result {
        try {
            Timber.i("own user sync Start")
            // With a SupervisorJob, a failing child download does not cancel its siblings or the
            // parent job.
            val job = SupervisorJob(parentJob)
            val ownUser = syncService.getCurrentUser().rawResults

            if (ownUser != null) {
                setupSentryClient.runInDefaultScope()

                val result = setLocale.runBlocking(ownUser.language)
                // A locale failure is only logged, and the sync continues.
                if (!result.isSuccess())
                    Timber.e("Cant set users locale for: ${ownUser.language}")

                // The flag is true when isVelsator is false or null.
                setupRepository.updateStatus("not_velsator_user", ownUser.isVelsator != true)

                syncAmbassadorState.runSync(SyncAmbassadorState.SyncType.Fetch) {}

                // The task is queued with high priority, and walkTree then runs on the same job.
                downloadProfilePicture(ownUser, job)?.let { syncTask ->
                    networkTaskRunner.enqueue(syncTask, FileDownloadQueue.Priority.HIGH)
                    walkTree(job)
                }

                setupRepository.fetchMeeting(ownUser.phone)
                setupRepository.register(ownUser.email)
                setupRepository.fetchChanges(ownUser.joinedAt)
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception during save phase of sync")
            // Exceptions from any step, including the initial fetch, end the work as a failure
            // whose output data is built by the handler.
            return Result.failure(
                networkTaskStatusHandler.exceptionToData(e),
            )
        }
        Timber.i("own user sync Done")
        return Result.success()
    }
}

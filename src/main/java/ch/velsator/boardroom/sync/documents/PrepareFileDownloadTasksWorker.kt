/*
 * Builds the list of file download tasks for a sync run and stores it in one batch. Room logos,
 * invitations, feedback question images, meeting documents, avatars and library documents are
 * gathered in a fixed order. Each step receives the same snapshot of existing tasks from
 * repository.clearSyncState(). The worker-local creators pass every item through
 * createTaskIfNeeded, which returns a WAITING task only when the file must be downloaded again.
 * All new tasks are saved together by insertFiles at the end, and any exception turns the run into
 * a failure.
 */
package ch.velsator.boardroom.sync.documents

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import app.auth.ApiService
import app.avatar.AvatarItem
import ch.velsator.boardroom.core.platform.BaseWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.docs.DocumentLoader
import feedback.FeedbackQuestion
import app.invitation.Invitation
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.meeting.schedule.FeedbackRepository
import app.planner.RoomLogoSource
import app.planner.SyncDao
import reporting.ReportSender
import app.document.storage.DocumentStorage
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus
import app.sync.task.isFinished
import timber.log.Timber
import app.util.NavTab
import app.util.isBefore
import app.util.logEvent
import validation.isValid

@HiltWorker
internal class PrepareFileDownloadTasksWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) : BaseWorker(context, workerParams) {

    var workerTag: String? = null

    @Inject lateinit var repository: SyncDao
    @Inject lateinit var saveRepository: RoomLogoSource
    @Inject lateinit var feedbackRepository: FeedbackRepository
    @Inject lateinit var fileStore: ApiService
    @Inject lateinit var fileManager: DocumentStorage
    @Inject lateinit var documentCreators: DocumentLoader
    /**
     * Nullable, and every logging call uses a safe call, so a null value only skips the progress
     * events.
     */
    @Inject var syncLogger: ReportSender? = null

    /**
     * The steps run in sequence and each adds to fetchedTasks. Because insertFiles is called only
     * after every step has returned, an exception in any creator means none of this run's tasks
     * reach insertFiles.
     */
    override suspend fun performWork(parentJob: Job): Result {
        try {
            // This snapshot is read once and shared by all creators. Tasks built earlier in this
            // run are therefore never seen when deciding on later ones.
            val allTasks = repository.clearSyncState()
            val fetchedTasks = mutableListOf<Document2>()
            fetchedTasks.addAll(fetchRoomLogoTasks(allTasks))
            syncLogger?.logEvent("room logos tasks created", NavTab.SYNC)
            fetchedTasks.addAll(fetchInvitationTasks(allTasks))
            syncLogger?.logEvent("invitations tasks created", NavTab.SYNC)
            fetchedTasks.addAll(fetchFeedbackImageTasks(allTasks))
            syncLogger?.logEvent("feedback question image tasks created", NavTab.SYNC)
            fetchedTasks.addAll(documentCreators.refreshDocuments(allTasks))
            syncLogger?.logEvent("meeting documents tasks created", NavTab.SYNC)
            fetchedTasks.addAll(fetchAvatarTasks(allTasks))
            syncLogger?.logEvent("avatars tasks created", NavTab.SYNC)
            fetchedTasks.addAll(documentCreators.refreshAll(allTasks))
            syncLogger?.logEvent("library private documents tasks created", NavTab.SYNC)
            fetchedTasks.addAll(documentCreators.sync(allTasks))
            syncLogger?.logEvent("library private corporate tasks created", NavTab.SYNC)
            repository.insertFiles(fetchedTasks)
            syncLogger?.logEvent("download tasks saved", NavTab.SYNC)
            return Result.success()
        } catch (ex: Exception) {
            Timber.e(ex, "Error while preparing sync tasks for files")
            return Result.failure()
        }
    }

    /**
     * Items for which createTaskIfNeeded returns null, because the URL is unusable or the file is
     * current, are dropped by mapNotNull.
     */
    private suspend fun fetchRoomLogoTasks(allTasks: List<Document2>): List<Document2> =
        saveRepository.findLogo()
            .mapNotNull { createRoomLogoTask(it, allTasks) }

    /**
     * No last-update date is passed, so a logo is refetched only when its task is missing or
     * unfinished, its URL changed, or its file is gone.
     */
    private fun createRoomLogoTask(roomLogo: RoomLogoSource.RoomIdAndLogoUrl, allTasks: List<Document2>): Document2? = createTaskIfNeeded(
        DocumentType.RoomLogo,
        roomLogo.id,
        roomLogo.logoUrl,
        null,
        allTasks,
        fileManager::getRoomLogoFile
    )

    private suspend fun fetchInvitationTasks(allTasks: List<Document2>): List<Document2> {
        return repository.clearFeatureFlags()
            .mapNotNull { createInvitationTask(it, allTasks) }
    }

    /**
     * The invitation's meetingId serves as the task id and the file key, and the extra lambda
     * supplies the stored path from the same file lookup.
     */
    private fun createInvitationTask(invitation: Invitation, allTasks: List<Document2>): Document2? = createTaskIfNeeded(
        DocumentType.Invitation,
        invitation.meetingId,
        invitation.fileUrl,
        invitation.lastUpdated,
        allTasks,
        fileManager::getInvitationFile,
        { fileManager.getInvitationFile(invitation.meetingId).path }
    )

    /**
     * Only the flow's first emitted list is used; later updates are not awaited.
     */
    private suspend fun fetchFeedbackImageTasks(allTasks: List<Document2>): List<Document2> =
        feedbackRepository.observeMeetingFeedback().first()
            .mapNotNull { createFeedbackImageTask(it, allTasks) }

    private fun createFeedbackImageTask(question: FeedbackQuestion, allTasks: List<Document2>): Document2? = createTaskIfNeeded(
        DocumentType.FeedbackImage,
        question.id,
        question.imageUrl,
        question.modified,
        allTasks,
        fileManager::getFeedbackFile
    )

    private suspend fun fetchAvatarTasks(allTasks: List<Document2>): List<Document2> =
        repository.clearTasks()
            .mapNotNull { createAvatarTask(it, allTasks) }

    private fun createAvatarTask(info: AvatarItem, allTasks: List<Document2>): Document2? = createTaskIfNeeded(
        DocumentType.Avatar,
        info.id,
        info.logo,
        info.modified,
        allTasks,
        fileManager::getAvatarFile
    )

    /**
     * Matching tasks by both type and id keeps the same id under different types apart.
     */
    private fun createTaskIfNeeded(
        type: DocumentType,
        id: String,
        url: String?,
        lastUpdate: Date?,
        allTasks: List<Document2>,
        getFile: (String) -> File,
        getFilePath: (() -> String)? = null,
    ): Document2? {
        // Returns null for a null, empty or invalid URL. isValid also receives a label naming the
        // type and id.
        if (url.isNullOrEmpty() || !url.isValid("${type.name} with id: $id")) {
            return null
        }
        // Takes the first existing task with this type and id, or null when there is none.
        val document = allTasks.filter { it.type == type }.find { it.id == id }
        val file = getFile(id)
        // A complete task for the same url whose file is on disk and newer than the last update needs no new download
        val needToRefresh = !(
            document != null && document.isFinished() && document.url == url && file.exists() &&
                (lastUpdate == null || lastUpdate.isBefore(file.lastModified()))
            )

        // For example, if a finished task holds URL A but the source now gives URL B, the task is
        // rebuilt as WAITING even though the file exists.
        return if (needToRefresh) {
            // Uses the supplied path builder when given, otherwise the path of the file from
            // getFile.
            val path = getFilePath?.let { it() } ?: file.path
            Document2(type, id, url, path, DownloadStatus.WAITING)
        } else {
            null
        }
    }
}

/*
 * Plans the sync of one room by deciding between two paths and putting per-area sync tasks on a
 * shared download queue. sync reports Idle and then calls syncRoom. syncRoom chooses either
 * fullSync, which enqueues a task for every area, or elnoLor, which asks the service whether a
 * full pass is needed. Every enqueued task gets the same room id, status callback and parent job.
 * Room state is read from and written to the store.
 */
package app.elnolor

import kotlinx.coroutines.Job
import app.coroutines.SyncTask
import app.network.auth.FailureMapper
import app.sync.report.ReportingData
import app.sync4.FileDownloadQueue
import app.sync4.SyncAttachedTasksFactory
import app.sync4.SyncCommentsFactory
import app.sync4.SuspendInvoker
import app.sync4.SyncCorporateDocumentsFactory
import app.sync4.SyncDecisionsFactory
import app.sync4.SyncFeatureFlippersFactory
import app.sync4.SyncFeedbackAnswersFactory
import app.sync4.SyncGroupsFactory
import app.sync4.SyncLabelsFactory
import app.sync4.SyncMeetingsFactory
import app.sync4.SyncMembersFactory
import app.sync4.SyncNotesFactory
import app.sync4.SyncPrivateDocumentsFactory
import app.sync4.SyncPrivateLabelsFactory
import app.sync4.SyncState
import app.sync4.SyncTask.RoomTask
import app.sync4.SyncTasksFactory
import sync.api.service.ElnoLorService
import sync3.SyncRoomStore
import timber.log.Timber

class ElnoLorWorker3(
    private val apiErrorHandler: FailureMapper,
    private val networkTaskRunner: FileDownloadQueue,
    private val syncMembersTaskFactory: SyncMembersFactory,
    private val syncMeetingTaskFactory: SyncMeetingsFactory,
    private val syncCommentsTaskFactory: SyncCommentsFactory,
    private val syncCorporateDocumentsTaskFactory: SyncCorporateDocumentsFactory,
    private val syncPrivateDocumentsTaskFactory: SyncPrivateDocumentsFactory,
    private val syncCorporateLibraryLabelsTaskFactory: SyncLabelsFactory,
    private val syncPrivateLibraryLabelsTaskFactory: SyncPrivateLabelsFactory,
    private val syncFeedbackAnswersTaskFactory: SyncFeedbackAnswersFactory,
    private val syncGroupsTaskFactory: SyncGroupsFactory,
    private val syncFeatureFlagsFactory: SyncFeatureFlippersFactory,
    private val notesTaskFactory: SyncNotesFactory,
    private val tasksTaskFactory: SyncTasksFactory,
    private val decisionsTaskFactory: SyncDecisionsFactory,
    private val attachedTasksTaskFactory: SyncAttachedTasksFactory,
    private val elnoLorService: ElnoLorService,
    private val elnoLorDataRepository: SyncRoomStore,
    private var reportingData: ReportingData) : SyncTask<RoomTask>() {

    /**
     * Enqueues fourteen factory-built tasks for the room. Only the feature-flag task gets HIGH
     * priority; the rest use the queue's default. The method returns once all tasks are queued, so
     * it does not wait for any of them to finish.
     */
    private suspend fun fullSync(roomId: String, parentJob: Job, context: SuspendInvoker) {
        Timber.i("ElnoLorWorker FullSync for room $roomId")

        networkTaskRunner.enqueue(syncFeatureFlagsFactory.create(roomId, context, parentJob), FileDownloadQueue.Priority.HIGH)
        networkTaskRunner.enqueue(syncMembersTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncGroupsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncMeetingTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(attachedTasksTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(notesTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(tasksTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(decisionsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncCommentsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncCorporateDocumentsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncPrivateDocumentsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncCorporateLibraryLabelsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncPrivateLibraryLabelsTaskFactory.create(roomId, context, parentJob))
        networkTaskRunner.enqueue(syncFeedbackAnswersTaskFactory.create(roomId, context, parentJob))
    }

    /**
     * Calls the service with both the stored current room id and the target room id. If the
     * results are non-null and force_full_sync is set, it switches to a full sync. Otherwise only
     * the feature-flag task is enqueued and reportingData is told to report.
     */
    private suspend fun elnoLor(roomId: String, currentRoomId: String, parentJob: Job, context: SuspendInvoker) {
        Timber.i("start smart sync of room $roomId")

        val elnoLorResponse = elnoLorService
                .fetchElnoLor(currentRoomId, roomId)
                .results

        if (elnoLorResponse != null && elnoLorResponse.force_full_sync) {
            fullSync(roomId, parentJob, context)
        } else {
            // This assignment also runs when results is null, so a null response replaces any
            // response stored earlier on the room record.
            elnoLorDataRepository.findRoom(roomId).elnoLorResponse = elnoLorResponse
            networkTaskRunner.enqueue(syncFeatureFlagsFactory.create(roomId, context, parentJob), FileDownloadQueue.Priority.HIGH)
            reportingData.report()
        }
    }

    /**
     * Runs the lighter elnoLor path only when the store has a current room id and the caller did
     * not force a full sync. For example, a current room id of "a" with forceFullSync false goes
     * to elnoLor. A null current room id, or forceFullSync true, goes to fullSync.
     */
    private suspend fun syncRoom(roomId: String, parentJob: Job, context: SuspendInvoker, forceFullSync: Boolean) {
        val currentRoomId = elnoLorDataRepository.currentRoomId
        if (currentRoomId != null && !forceFullSync) {
            elnoLor(roomId, currentRoomId, parentJob, context)
        } else {
            fullSync(roomId, parentJob, context)
        }
    }

    override suspend fun sync(task: RoomTask) {
        try {
            task.dispatch(SyncState.Idle)
            syncRoom(
                    roomId = task.roomId,
                    parentJob = task.parentJob,
                    context = task.onStatusUpdated,
                    forceFullSync = task.isForce)
            // This line is reached only when syncRoom returns without throwing. By that point the
            // tasks have been queued but may not have run yet.
            task.dispatch(SyncState.Running)
        } catch (e: Exception) {
            Timber.e(e)
            task.dispatch(SyncState.Error(apiErrorHandler.toFailure(e)))
        }
    }
}

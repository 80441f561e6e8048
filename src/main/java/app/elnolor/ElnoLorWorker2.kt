/*
 * Decides on each run whether global data needs a full sync or only a keyed update, and reports
 * progress through the executor task's state. sync wraps startSync, which reads the stored key. A
 * keyed fetch can still fall through to runFullSync when the server sets force_full_sync. A full
 * sync is not run inline but enqueued on the download queue, so sync returns before that work
 * finishes.
 */
package app.elnolor

import kotlinx.coroutines.Job
import app.sync.report.ReportingData
import app.sync4.SuspendInvoker
import app.sync4.SyncFeedbackQuestionsFactory
import app.sync4.SyncState
import app.coroutines.SyncTask
import app.sync4.FileDownloadQueue
import app.sync4.SyncTask as NetworkTask
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse
import app.network.auth.FailureMapper
import sync.api.service.ElnoLorService
import sync3.SyncRoomStore
import timber.log.Timber

/**
 * Syncs global data using the stored smart sync key, falling back to a full sync when no key is
 * stored, a full sync is forced, or the server asks for one.
 */
class ElnoLorWorker2(
    private val apiErrorHandler: FailureMapper,
    private val networkTaskRunner: FileDownloadQueue,
    private val feedbackQuestionsTaskFactory: SyncFeedbackQuestionsFactory,
    private val elnoLorService: ElnoLorService,
    private val elnoLorDataRepository: SyncRoomStore,
    private var reportingData: ReportingData
) : SyncTask<NetworkTask.ExecutorTask>() {

    override suspend fun sync(executorTask: NetworkTask.ExecutorTask) {
        try {
            Timber.i("start smart sync of global data")
            // Idle is dispatched before any work, and Running only after startSync returns without
            // throwing; any exception skips Running and dispatches Error with the failure mapped
            // by apiErrorHandler.
            executorTask.dispatch(SyncState.Idle)
            startSync(executorTask.parentJob, executorTask.onStatusUpdated, executorTask.isForce)
            executorTask.dispatch(SyncState.Running)
        } catch (e: Exception) {
            Timber.e(e)
            executorTask.dispatch(SyncState.Error(apiErrorHandler.toFailure(e)))
        }
    }

    /**
     * A null currentRoomId or a true forceFullSync both lead to runFullSync.
     */
    private suspend fun startSync(job: Job, context: SuspendInvoker, forceFullSync: Boolean) {
        val elnoLorKey = elnoLorDataRepository.currentRoomId
        if (elnoLorKey != null && !forceFullSync) {
            syncWithElnoLorKey(elnoLorKey, job, context)
        } else {
            runFullSync(job, context)
        }
    }

    private suspend fun runFullSync(job: Job, context: SuspendInvoker) {
        Timber.i("ElnoLorWorker FullSync for global data")
        val task: NetworkTask.FeedbackQuestionsSyncTask = feedbackQuestionsTaskFactory.create(context, job)
        networkTaskRunner.enqueue(task)
    }

    private suspend fun syncWithElnoLorKey(elnoLorKey: String, job: Job, context: SuspendInvoker) {
        val elnoLorNetworkResponse: BaseResponse<ElnoLorResponse> =
            elnoLorService.fetchElnoLor(elnoLorKey)
        // When results is null the else branch runs, so null is stored as the response and
        // completion is still reported.
        val elnoLorResponse = elnoLorNetworkResponse.results
        if (elnoLorResponse != null && elnoLorResponse.force_full_sync) {
            runFullSync(job, context)
        } else {
            elnoLorDataRepository.elnoLorResponse = elnoLorResponse
            reportingData.reportElnoLorComplete()
        }
    }
}

/*
 * Records the end of a sync. It reads the sync id and the isElnoLor flag from the shared
 * ReportingData, sends one analytics event with that id and the current draft count from
 * PlannerDataStore, and then writes the sync log. Nothing is caught, so the worker returns success
 * unless an exception escapes.
 */
package ch.velsator.boardroom.sync.worker.network.reporting

import app.analytics.EventTracker
import app.analytics.EventTracker.Event.ElnoLorFinishedEvent
import app.analytics.EventTracker.Event.SyncFinishedEvent
import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.sync.report.ReportingData
import app.sync.report.SyncReportWriter
import app.planner.PlannerDataStore

class MetaPartDoneWorker(
    context: Context,
    workerParams: WorkerParameters,
) : BaseWorker(
    context,
    workerParams,
) {
    @Inject
    lateinit var reportingData: ReportingData

    @Inject
    lateinit var syncRepository: PlannerDataStore

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var syncReport: SyncReportWriter

    override suspend fun performWork(parentJob: Job): Result {
        // The flag only chooses the event type; both branches send the same id and draft count.
        if (reportingData.isElnoLor) {
            analytics.track(ElnoLorFinishedEvent(reportingData.syncId, syncRepository.getDrafts().size))
        } else {
            analytics.track(SyncFinishedEvent(reportingData.syncId, syncRepository.getDrafts().size))
        }
        syncReport.writeSyncLog()
        return Result.success()
    }
}

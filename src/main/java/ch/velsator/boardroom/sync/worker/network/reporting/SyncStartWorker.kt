package ch.velsator.boardroom.sync.worker.network.reporting

import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.sync.report.ReportingData
import timber.log.Timber

class SyncStartWorker(
    context: Context,
    workerParams: WorkerParameters,
) : BaseWorker(
    context,
    workerParams,
) {
    @Inject
    lateinit var reportingData: ReportingData

    @Inject
    lateinit var syncToken: String

    /**
     * Always succeeds; it only logs and calls startSync() on ReportingData, whose syncId and
     * isElnoLor MetaPartDoneWorker later reads.
     */
    override suspend fun performWork(parentJob: Job): Result {
        Timber.i("Current Token on Start: $syncToken")
        reportingData.startSync()
        return Result.success()
    }
}

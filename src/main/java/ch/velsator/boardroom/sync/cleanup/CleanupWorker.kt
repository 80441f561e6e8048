/*
 * Clears local sync state and files in a fixed order: sync metadata is removed first, then sync
 * entries, then the file cleaner deletes its files. Afterwards the token is logged and success is
 * reported.
 */
package ch.velsator.boardroom.sync.cleanup

import android.content.Context
import androidx.work.WorkerParameters
import ch.velsator.boardroom.core.platform.BaseWorker
import app.cleanup.FileCleaner
import documentsync.SyncRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.planner.PlannerDataStore
import timber.log.Timber

class CleanupWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseWorker(context, workerParams) {

    @Inject
    lateinit var cacheRepository: PlannerDataStore

    @Inject
    lateinit var syncRepository: SyncRepository

    @Inject
    lateinit var cleanupFiles: FileCleaner

    lateinit var syncToken: String

    /**
     * The suspend calls run one after another, so each step finishes before the next begins. If
     * any step throws, the method exits without returning success.
     */
    override suspend fun performWork(parentJob: Job): Result {
        cleanupSyncMetadata()
        cleanupSyncEntries()
        cleanupFiles.deleteAll()
        Timber.i("Current Token on End: $syncToken")
        return Result.success()
    }

    private suspend fun cleanupSyncMetadata() {
        syncRepository.cleanupMetadata()
    }

    private suspend fun cleanupSyncEntries() {
        syncRepository.cleanupEntries()
    }
}

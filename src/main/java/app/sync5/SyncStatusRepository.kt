package app.sync5

import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the sync chain that SyncAllWorkEnqueuer enqueues as the unique work "sync_room_task" is
 * running, read from WorkManager.
 */
class SyncStatusRepository(private val workManager: WorkManager) {

    enum class SyncStatus { SYNCING, DONE }

    /**
     * SYNCING while a step of the chain waits or runs, DONE once every step has finished, whether
     * it succeeded, failed or was cancelled (also when no chain was ever enqueued). Failures are
     * reported by SyncStatusUseCase.
     */
    fun observeStatus(): Flow<SyncStatus> =
        workManager.getWorkInfosForUniqueWorkLiveData("sync_room_task").asFlow().map { infos ->
            if (infos.any { !it.state.isFinished }) SyncStatus.SYNCING else SyncStatus.DONE
        }
}

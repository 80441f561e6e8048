package app.sync5

import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the sync chain that SyncAllWorkEnqueuer enqueues as the unique work "sync_room_task" is
 * running, read from WorkManager.
 */
class SyncStatusRepository(private val workManager: WorkManager) {

    enum class SyncStatus { SYNCING, DONE, FAILED }

    /**
     * SYNCING while a step of the chain waits or runs, FAILED when a step failed or was cancelled,
     * DONE otherwise (also when no chain was ever enqueued).
     */
    fun observeStatus(): Flow<SyncStatus> =
        workManager.getWorkInfosForUniqueWorkLiveData("sync_room_task").asFlow().map { infos ->
            when {
                infos.any { !it.state.isFinished } -> SyncStatus.SYNCING
                infos.any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED } -> SyncStatus.FAILED
                else -> SyncStatus.DONE
            }
        }
}

package app.sync5

import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.usecase.UseCaseParams
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.functional.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The failures that the steps of the sync chain (unique work "sync_room_task") reported through
 * SyncFailureHandler's "error_key" output, once for each change of the chain's failed steps.
 */
class SyncStatusUseCase(private val workManager: WorkManager) {

    fun runInScope(params: UseCaseParams): Flow<Event<List<Failure>>> =
        workManager.getWorkInfosForUniqueWorkLiveData("sync_room_task").asFlow()
            .map { infos ->
                // Steps that failed only because an earlier one did carry no error key.
                infos.filter { it.state == WorkInfo.State.FAILED }.mapNotNull { it.outputData.toFailure() }
            }
            .distinctUntilChanged { old, new -> old.map { it::class } == new.map { it::class } }
            .filter { it.isNotEmpty() }
            .map { Event(it) }

    private fun Data.toFailure(): Failure? = when (getString("error_key")) {
        "no_connection" -> Failure.NetworkConnection()
        "permission_denied" -> Failure.AuthenticationFailure()
        "need_to_reauth" -> Failure.GeneralAuthError()
        "smart_sync_timeout" -> Failure.ElnoLorSocketTimeout()
        "timeout_error" -> Failure.SocketTimeout()
        "file_download_error" -> Failure.FileDownloadFailure(getInt("error_count", 1))
        "server_maintenance" -> Failure.ServerOnMaintenanceMode
        "general_error" -> Failure.GeneralSyncError
        else -> null
    }
}

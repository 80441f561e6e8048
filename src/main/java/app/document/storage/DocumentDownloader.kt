/*
 * Turns stored download tasks into results for the UI. download watches the DAO's task for one
 * type and id, drops null emissions and maps each emitted task through resolveDownloadState;
 * observeDownload wraps that same flow as LiveData. Resolving can also write back to the DAO. A
 * pending task with a nonzero retry count is stored again with retryCount 0. A DONE task whose
 * file is missing is handed to MarkFileNotPresentUseCase in the background.
 */
package app.document.storage

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.document.storage.DownloadResult.DoneResult
import app.document.storage.DownloadResult.FailedResult
import app.document.storage.DownloadResult.InProgressResult
import app.document.storage.DownloadResult.PasswordNeededResult
import app.document.storage.DownloadResult.PendingResult
import app.document.storage.DownloadResult.UnsupportedResult
import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Observes download tasks and maps them to a [DownloadResult]
 */
class DocumentDownloader(
    private val repository: SyncDao,
    private val fileManager: DocumentStorage,
    private val markSyncableFileAsNotPresent: MarkFileNotPresentUseCase,
    private val syncRepository: SyncDao
) {

    /**
     * coroutineScope suspends until the launched insert finishes, so the write completes before
     * the caller returns its PendingResult.
     */
    private suspend fun launchSyncWithRetry(task: Document2) {
        coroutineScope {
            launch {
                syncRepository.insertRoom(task.copy(retryCount = 0))
            }
        }
    }

    private suspend fun resolveDownloadState(task: Document2): DownloadResult {
        return when (task.status) {
            DownloadStatus.SCHEDULED,
            DownloadStatus.WAITING -> {
                // After the reset, the stored copy has retryCount 0, so a later emission of this
                // task makes no write here.
                if (task.retryCount != 0) {
                    launchSyncWithRetry(task)
                }
                PendingResult(task)
            }
            DownloadStatus.IN_PROGRESS -> InProgressResult
            DownloadStatus.DONE -> {

                val file = fileManager.getFileFor(task)
                if (file.exists()) {
                    // The task's password is passed as the file name because MarkTaskDone and
                    // MarkTaskWaiting store the file name in that field.
                    DoneResult(
                        file,
                        task.type,
                        task.password
                    )
                } else {
                    // The mark-not-present call is not awaited, so FailedResult is returned before
                    // the stored status changes to FAILED.
                    Timber.e("Can't find file that was downloaded! ${file.name}")
                    // the result is ignored
                    markSyncableFileAsNotPresent.launchAsync(
                        task
                    ) { }
                    FailedResult(task)
                }
            }
            DownloadStatus.FAILED -> FailedResult(task)
            // A rejected password and a missing one give the same result.
            DownloadStatus.WRONG_PASSWORD -> PasswordNeededResult(task)
            DownloadStatus.PASSWORD_NEEDED -> PasswordNeededResult(task)
            DownloadStatus.UNSUPPORTED -> UnsupportedResult
        }
    }

    @ExperimentalCoroutinesApi
    suspend fun observeDownload(params: Params): LiveData<DownloadResult> =
        download(params).asLiveData()


    @ExperimentalCoroutinesApi
    suspend fun download(params: Params): Flow<DownloadResult> =
        repository.updateFile(params.type, params.id).filterNotNull()
            .map { task ->
                resolveDownloadState(
                    task
                )
            }

    data class Params(val type: DocumentType, val id: String)
}

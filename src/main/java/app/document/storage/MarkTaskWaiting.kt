/*
 * Stores a task as WAITING with the file name in its password field. Its zero retry count keeps
 * DocumentDownloader from storing it again when mapping it to PendingResult.
 */
package app.document.storage

import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DownloadStatus

class MarkTaskWaiting(
    private val repository: SyncDao
) {
    suspend fun mark(task: Document2, fileName: String) {
        repository.insertRoom(
            task.copy(
                status = DownloadStatus.WAITING,
                retryCount = 0,
                failCode = null,
                password = fileName
            )
        )
    }
}

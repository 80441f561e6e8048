/*
 * Stores a task as WRONG_PASSWORD with its retry count, fail code and password cleared, which
 * DocumentDownloader then reports as PasswordNeededResult.
 */
package app.document.storage

import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DownloadStatus

class MarkTaskWrongPassword(
    private val repository: SyncDao
) {
    suspend fun mark(task: Document2) {
        repository.insertRoom(
            task.copy(
                status = DownloadStatus.WRONG_PASSWORD,
                retryCount = 0,
                failCode = null,
                password = null
            )
        )
    }
}

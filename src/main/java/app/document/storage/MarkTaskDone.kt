/*
 * Stores a task as DONE with its retry count and fail code cleared, putting the file name in the
 * password field, which DocumentDownloader returns as DoneResult.fileName.
 */
package app.document.storage

import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DownloadStatus

class MarkTaskDone(
    private val repository: SyncDao
) {
    suspend fun mark(task: Document2, fileName: String) {
        repository.insertRoom(
            task.copy(
                status = DownloadStatus.DONE,
                retryCount = 0,
                failCode = null,
                password = fileName
            )
        )
    }
}

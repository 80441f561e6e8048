package app.document.storage

import app.sync.task.Document2
import app.sync.task.DocumentType
import java.io.File

/**
 * Outcomes emitted by DocumentDownloader. TaskResult groups FailedResult and PendingResult, which
 * carry the task. PasswordNeededResult also carries one but sits outside that group, and
 * DoneResult carries the found file instead.
 */
sealed class DownloadResult {
    sealed class TaskResult(open val task: Document2) : DownloadResult()
    class PasswordNeededResult(val task: Document2) : DownloadResult()
    class DoneResult(
        val file: File,
        val fileType: DocumentType,
        val fileName: String?
    ) : DownloadResult()

    class FailedResult(override val task: Document2) : TaskResult(task)
    class PendingResult(override val task: Document2) : TaskResult(task)
    object InProgressResult : DownloadResult()
    object UnsupportedResult : DownloadResult()
}

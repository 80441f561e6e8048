/*
 * Immutable record of one file sync task with its kind, id, URL, path and status; progress, size,
 * priority, failure code, update date and password default to null.
 */
package app.sync.task

import java.util.Date

data class SyncFileTask(
        val fileType: DocumentType,
        val id: String,
        val url: String,
        val path: String,
            val status: DownloadStatus,
            val progress: Int? = null,
            val size: Int? = null,
            val priority: Int? = null,
            val failCode: String? = null,
            val fileUpdateDate: Date? = null,
            val password: String? = null
        )

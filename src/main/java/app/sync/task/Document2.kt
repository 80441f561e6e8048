package app.sync.task

import java.util.Date

/**
 * A file to download (or downloaded) for sync: what it is, where it comes from and goes to, and how
 * far its download got.
 */
data class Document2(
    val type: DocumentType,
    val id: String,
    val url: String,
    val path: String,
    val status: DownloadStatus,
    val progress: Int? = null,
    val size: Int? = null,
    val priority: Int? = null,
    val failCode: String? = null,
    val date: Date? = null,
    val password: String? = null,
    val thumbnail: String? = null,
    val name: String? = null,
    val retryCount: Int = 0
)

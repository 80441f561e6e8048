package app.file

import java.util.Date

/**
 * A document whose file and thumbnail may have to be downloaded: the urls, when its annotations
 * last changed, and whether opening it needs a password.
 */
data class FileRequest(
    val documentId: String,
    val file: String?,
    val thumbnail: String?,
    val annotations: Date?,
    val mimeType: String?,
    val isPasswordProtected: Boolean
)

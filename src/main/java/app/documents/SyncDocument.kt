/*
 * Document sync record with an id, optional file and thumbnail strings, annotation time, MIME type
 * and password flag.
 */
package app.documents

import java.util.Date

data class SyncDocument(
    val id: String,
    val file: String?,
    val thumbnail: String?,
    val annotationUpdate: Date?,
    val mimeType: String?,
    val isPasswordProtected: Boolean
)

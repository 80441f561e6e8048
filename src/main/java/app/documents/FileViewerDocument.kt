/*
 * Value holding a document's id, optional name, page count and password flag.
 */
package app.documents

data class FileViewerDocument(
    val id: String,
    val name: String?,
    val pageCount: Int?,
    val isPasswordProtected: Boolean
)

/*
 * Library document record in which every field except documentId is nullable, even the unread and
 * password flags.
 */
package app.documents

import java.util.Date

data class LibraryDocument(
    val name: String?,
    val documentId: String,
    val unread: Boolean?,
    val pageCount: Int?,
    val annotationUpdate: Date?,
    val created: Date?,
    val mimeType: String?,
    val isPasswordProtected: Boolean?
)

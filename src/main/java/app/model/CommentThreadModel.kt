/*
 * Immutable comment thread value; beyond the required commentThreadId every field is nullable, so
 * absent counts, dates or page coordinates stay null rather than zero.
 */
package app.model

import java.util.Date

data class CommentThreadModel(
    val commentThreadId: String,
    val state: String?,
    val meetingId: String?,
    val roomId: String?,
    val agendaItemId: String?,
    val meetingDocumentId: String?,
    val meetingDocumentPage: Int?,
    val unreadCommentsCount: Int?,
    val commentsCount: Int?,
    val createdUTC: Date?,
    val modifiedUTC: Date?,
    val isPublic: Boolean?,
    val meetingDocumentPageX: Float?,
    val meetingDocumentPageY: Float?
)

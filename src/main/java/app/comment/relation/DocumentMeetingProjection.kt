/*
 * Holds only a meeting's nullable end date and timezone string for documents.
 */
package app.comment.relation

import java.util.Date

data class DocumentMeetingProjection(
    val end: Date?,
    val timezone: String?
)

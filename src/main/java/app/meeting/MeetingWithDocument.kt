package app.meeting

import java.util.Date

/**
 * One row of the MeetingWithDocumentSearchView view: a meeting document (id, name, mimeType) with
 * the meeting it belongs to. The meeting columns are null when the meeting row is missing.
 */
data class MeetingWithDocument(
    val meetingId: String,
    val meetingName: String?,
    val roomId: String?,
    val instantStartTimestamp: Long?,
    val start: Date?,
    val end: Date?,
    val timezone: String?,
    val name: String?,
    val id: String,
    val mimeType: String?
)

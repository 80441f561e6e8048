package app.meeting.db

/**
 * Moves a stored meeting document (documentId) to another meeting and agenda item.
 */
data class MeetingDocumentCrossRef(
    val documentId: String,
    val meetingId: String,
    val agendaItemId: String
)

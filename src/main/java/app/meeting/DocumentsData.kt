package app.meeting

/**
 * One row of the MeetingDocumentsData view: how many documents a meeting has and how many of them
 * are unread.
 */
data class DocumentsData(
    val meetingId: String,
    val documentsCount: Int,
    val unreadDocumentsCount: Int
)

package app.comments

import app.agenda.Member
import zl.f_2

/**
 * agendaItemId and member may be null, but both backup author fields are always non-null strings.
 */
data class Comment (
    val id: String,
    val meetingId: String,

    val agendaItemId: String?,

    val member: Member?,

    val body: String,
    val isRead: Boolean,
    val date: f_2?,

    val backupAuthorName: String,
    val backupAuthorInitials: String,

    val threadId: String
)

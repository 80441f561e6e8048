/*
 * Holds one comment in a thread; member may be null, while the backup author name and initials are
 * always non-null strings.
 */
package app.comments

import app.agenda.Member
import org.threeten.bp.Instant

data class Comment (
    val id: String,
    val meetingId: String,

    val agendaItemId: String?,

    val member: Member?,

    val body: String,
    val isRead: Boolean,
    val date: Instant?,

    val backupAuthorName: String,
    val backupAuthorInitials: String,

    val threadId: String
)

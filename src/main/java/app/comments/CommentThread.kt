/*
 * Groups a thread's comments with its state and creation time. Meeting, agenda item and document
 * links are each nullable, and allowedMembers may contain null.
 */
package app.comments

import app.agenda.Member
import org.threeten.bp.Instant

data class CommentThread(
    val id: String,
    val meetingId: String?,

    val agendaItemId: String?,

    val documentId: String?,
    val documentPage: Int?,

    val comments: List<Comment>,

    val state: ThreadState2,

    val created: Instant,

    val isPublic: Boolean,

    val allowedMembers: Set<Member?>,

    val documentCoordinates: DocumentCoordinates?,

    val meetingDocumentThreadIndex: Int?
)

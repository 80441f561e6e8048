/*
 * Holds one meeting's room, groups, time span, counters and comment threads; two lazy counts are
 * computed from commentsThread once, on first read.
 */
package app.meeting.model

import app.agenda.EventType
import app.comments.CommentThread
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

data class Meeting(
    val name: String,
    val id: String,
    val roomName: String,
    val roomId: String,
    val type: EventType,
    val groups: List<Group>,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val documentsCount: Int,
    val unreadDocumentsCount: Int,
    val commentsThread: List<CommentThread>,
    val commentsCount: Int,
    val unreadCommentsCount: Int,
    val approveAgendaRequested: Boolean,
    val agendaApproved: Boolean,
    val modified: Instant?,
    val lastOpen: Instant?,
    val commentsEnabled: Boolean,
    val isPublished: Boolean,
    val votingCount: Int,
    val pendingVotingCount: Int,
    val membersId: List<String>,
    val meetingLeader: String?,
    val feedbackUnreadAnswers: Int?,
    val feedbackTotalAnswers: Int?,
    val minutesViewers: List<String>?
) {
    /**
     * Counts distinct agendaItemId values among threads holding at least one comment, so two
     * threads on one agenda item count once; for example, threads on items A, A and B give 2.
     */
    val visibleDocumentsCount by lazy {
        commentsThread.filter { commentThread -> commentThread.comments.isNotEmpty() }.map { commentThread -> commentThread.agendaItemId }.toSet().size
    }

    /**
     * Uses the same distinct counting, limited to threads with any unread comment.
     */
    val unreadDocumentsGroupCount by lazy {
        commentsThread
            .filter { commentThread -> commentThread.comments.any { !it.isRead } }
            .map { commentThread -> commentThread.agendaItemId }.toSet().size
    }
}

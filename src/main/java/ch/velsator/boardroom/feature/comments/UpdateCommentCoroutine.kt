/*
 * Sends an edited comment's new text and allowed member ids to the service. Then, if a meeting
 * reference is found for the comment, it records the edit with analytics and the sentry report.
 * runSuspend returns Unit when reporting ran and null otherwise.
 */
package ch.velsator.boardroom.feature.comments

import app.analytics.EventTracker
import ch.velsator.boardroom.sync.api.models.UpdatedComment

class UpdateCommentCoroutine(
    private val model: CommentsViewModel,
    private val editType: CommentEditViewHolder.EditType,
    private val text: String,
) {
    // Returns null when no meeting reference is known for the comment.
    suspend fun runSuspend(scope: kotlinx.coroutines.CoroutineScope): Unit? {
        // The cast throws ClassCastException unless editType is an EditCommentType, so callers
        // must pass only edit-comment types.
        val commentId =
            (editType as CommentEditViewHolder.EditType.EditCommentType).commentId
        val updatedComment = UpdatedComment(
            text = text,
            newAllowedMembers = model.extractUserIds(editType),
        )
        // The call's result is not read; reporting follows unless the call throws.
        model.service.updateComment(commentId, updatedComment)
        return model.getMeetingRefForComment(commentId)?.let { meetingRef ->
            model.analytics.track(
                EventTracker.Event.CommentEditedEvent(
                    eventId = meetingRef.meetingId,
                    agendaItemId = meetingRef.agendaItem,
                    meetingDocumentId = meetingRef.documentId,
                    commentId = (editType as CommentEditViewHolder.EditType.EditCommentType).commentId,
                )
            )
            model.sentryReport.commentEdited(
                meetingId = meetingRef.meetingId,
                agendaItem = meetingRef.agendaItem,
                documentId = meetingRef.documentId,
                commentId = commentId,
            )
            Unit
        }
    }
}

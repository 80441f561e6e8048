/*
 * Posts a reply to a comment thread and, when a meeting reference is found for that thread,
 * records a responded-to-comment event with analytics and the sentry report. runSuspend reads the
 * thread id from the edit type, builds a NewComment from the text and the member ids given by
 * extractUserIds, posts it through the service and passes the response to handlePostedComment
 * before looking up the meeting reference.
 */
package ch.velsator.boardroom.feature.comments

import app.analytics.EventTracker
import ch.velsator.boardroom.sync.api.models.NewComment

class CreateCommentCoroutine(
    private val viewModel: CommentsViewModel,
    private val editType: CommentEditViewHolder.EditType,
    private val text: String,
) {
    // Returns null when no meeting reference is known for the thread.
    suspend fun runSuspend(scope: kotlinx.coroutines.CoroutineScope): Unit? {
        // The cast throws ClassCastException unless editType is a ThreadReplyType, so callers must
        // pass only reply edit types.
        val threadId =
            (editType as CommentEditViewHolder.EditType.ThreadReplyType).threadId
        val newComment = NewComment(
            threadId = threadId,
            text = text,
            newAllowedMembers = viewModel.extractUserIds(editType),
        )
        val response = viewModel.service.postComment(newComment)
        // Runs whether or not a meeting reference is found below.
        viewModel.handlePostedComment(response)
        return viewModel.getMeetingRefForThread(threadId)?.let { meetingRef ->
            viewModel.analytics.track(
                EventTracker.Event.RespondedToCommentEvent(
                    eventId = meetingRef.meetingId,
                    agendaItemId = meetingRef.agendaItem,
                    meetingDocumentId = meetingRef.documentId,
                    commentId = threadId,
                )
            )
            viewModel.sentryReport.commentReplied(
                meetingId = meetingRef.meetingId,
                agendaItem = meetingRef.agendaItem,
                documentId = meetingRef.documentId,
                commentId = threadId,
            )
            // Returning Unit signals that reporting ran; a missing reference makes runSuspend
            // return null.
            Unit
        }
    }
}

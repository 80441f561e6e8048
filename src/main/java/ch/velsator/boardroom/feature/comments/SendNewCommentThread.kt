/*
 * Sends the add-comment action's meeting, agenda item, document, page, position, text and user ids
 * as a NewThread to the view model's service. The reply goes through handleResponse, and the rest
 * runs only when that yields a value whose threadId is set. The action's commentAdded callback is
 * then stored in the shared ref rather than called; UploadComment invokes it after refreshing and
 * abandoning the draft.
 */
package ch.velsator.boardroom.feature.comments

import app.analytics.EventTracker
import ch.velsator.boardroom.sync.api.models.NewCommentResponse
import ch.velsator.boardroom.sync.api.models.NewThread
import kotlin.jvm.internal.Ref

// Creates a new comment thread for an added comment and reports the created comment
class SendNewCommentThread(
    private val viewModel: CommentsViewModel,
    private val action: CommentEditViewHolder.EditType.AddCommentType,
    private val text: String,
    private val newCommentId: Ref.ObjectRef<(() -> Unit)?>
) {
    /**
     * Suspends on the caller's coroutine; a null handled response or a missing thread id ends the
     * call with no ref update, analytics or report.
     */
    suspend fun invokeOnScope() {
        viewModel.handleResponse(viewModel.service.createCommentThread(NewThread(
            action.addComment.meetingId,
            action.addComment.agendaItemId,
            action.addComment.documentId,
            action.addComment.page,
            action.addComment.position?.x,
            action.addComment.position?.y,
            text,
            viewModel.extractUserIds(action)
        )))?.let {
            val commentId = it.threadId

            if (commentId != null) {
                newCommentId.element = action.addComment.commentAdded
                // Analytics ids come from currentMeetingRef, not from the action, so they reflect
                // the meeting view open when the reply arrives.
                val ref = viewModel.currentMeetingRef
                val eventId = ref.meetingId
                val agendaItemId = ref.agendaItem
                val documentId = ref.documentId

                // A document id selects the document event; otherwise the agenda item event is
                // sent with meetingDocumentId null.
                if (documentId != null) {
                    viewModel.analytics.track(
                        EventTracker.Event.DocumentCommentCreatedEvent(
                            eventId = eventId,
                            agendaItemId = agendaItemId,
                            meetingDocumentId = documentId,
                            commentId = commentId
                        ))
                } else {
                    viewModel.analytics.track(
                        EventTracker.Event.AgendaItemCommentCreatedEvent(
                            eventId = eventId,
                            agendaItemId = agendaItemId,
                            meetingDocumentId = documentId,
                            commentId = commentId
                        ))
                }

                // Reported for both event kinds, with the same ids as the analytics event.
                viewModel.sentryReport.commentCreated(eventId, agendaItemId, documentId, commentId)
            }
        }
    }
}

/*
 * Deletes one comment through the service, first marking a pending Delete action in the view
 * state. On a successful response it records the deletion with analytics and the sentry report
 * using the current meeting reference. On an unsuccessful one it reports an action failure built
 * from the error body and status code. Either way it then refreshes comments and counts. Any
 * exception, including one from the refresh steps, is reported as an action failure.
 */
package ch.velsator.boardroom.feature.comments

import app.analytics.EventTracker

class DeleteCommentCoroutine(
    private val commentId: String,
    private val model: CommentsViewModel,
) {
    suspend fun runSuspend(scope: kotlinx.coroutines.CoroutineScope) {
        val action = Action.Delete(commentId)
        // The pending action is set and the view state updated before the network call, so the
        // view shows the delete while it runs.
        model.setPendingAction(action)
        model.updateViewState()

        try {
            // Exceptions from the call go to the catch below, which pairs the failure with
            // RetryDeleteComment as its retry.
            val response = model.service.deleteComment(commentId).execute()
            if (response.isSuccessful) {
                // Reads currentMeetingRef when the response arrives, not a reference captured when
                // the delete started.
                val ref = model.currentMeetingRef
                val meetingId = ref.meetingId
                val agendaItem = ref.agendaItem
                val documentId = ref.documentId
                model.analytics.track(
                    EventTracker.Event.CommentDeletedEvent(
                        eventId = meetingId,
                        agendaItemId = agendaItem,
                        meetingDocumentId = documentId,
                        commentId = commentId,
                    )
                )
                model.sentryReport.commentDeleted(
                    meetingId = meetingId,
                    agendaItem = agendaItem,
                    documentId = documentId,
                    commentId = commentId,
                )
            } else {
                model.onActionFailure(
                    action,
                    model.apiErrorHandler.fromErrorBody(
                        response.errorBody(),
                        response.code(),
                        RetryDeleteFailure(model, commentId)
                    ),
                )
            }

            // Comments are refreshed only when meetingState holds a value; counts are refreshed
            // regardless.
            model.meetingState.value?.let { meetingId ->
                model.refreshComments.runTask(meetingId)
            }
            model.onRefreshCounts()
        } catch (error: Exception) {
            model.onActionFailure(
                action,
                model.apiErrorHandler.toFailure(error, RetryDeleteComment(model, commentId)),
            )
        }
    }
}

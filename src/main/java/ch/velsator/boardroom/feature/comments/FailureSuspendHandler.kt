/*
 * Forwards a failure to handleFailure with a continuation attached which, when run, calls
 * addReaction with the meeting id and item id given here.
 */
package ch.velsator.boardroom.feature.comments

import ch.velsator.boardroom.core.exception.Failure

class FailureSuspendHandler(
    private val model: CommentsViewModel,
    private val meetingId: String,
    private val itemId: String,
) {
    suspend fun runSuspend(failure: Failure) {
        model.handleFailure(
            failure.withContinuation(
                ReloadCommentsAction(model, meetingId, itemId)
            )
        )
    }
}

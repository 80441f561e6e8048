/*
 * On a failure, calls handleFailureWithRetry with isCreate set to true and a retry that reloads
 * comments for the stored meeting id and item id.
 */
package ch.velsator.boardroom.feature.comments

import ch.velsator.boardroom.core.exception.Failure

class LoadFailureHandler(
    private val model: CommentsViewModel,
    private val meetingId: String,
    private val itemId: String,
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        model.handleFailureWithRetry(
            failure = it,
            isCreate = true,
            onRetry = RetryLoadAction(model, meetingId, itemId),
        )
    }
}

/*
 * Function object that passes each failure straight to the view model's handleFailure.
 */
package ch.velsator.boardroom.feature.comments

import ch.velsator.boardroom.core.exception.Failure

class HandleFailureReference(
    private val model: CommentsViewModel,
) : (Failure) -> Unit {
    override fun invoke(p0: Failure) {
        model.handleFailure(p0)
    }
}

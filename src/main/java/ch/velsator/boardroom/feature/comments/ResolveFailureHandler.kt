/*
 * Reports a failure for the stored Resolve action through the view model's onActionFailure,
 * passing the failure unchanged.
 */
package ch.velsator.boardroom.feature.comments

import ch.velsator.boardroom.core.exception.Failure

class ResolveFailureHandler(
    private val model: CommentsViewModel,
    private val action: Action.Resolve,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        model.onActionFailure(action, failure)
    }
}

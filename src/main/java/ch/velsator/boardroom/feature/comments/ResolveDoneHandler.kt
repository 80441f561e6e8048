/*
 * Clears the pending action, then updates the view state so the change is shown.
 */
package ch.velsator.boardroom.feature.comments

class ResolveDoneHandler(
    private val model: CommentsViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        model.setPendingAction(null)
        model.updateViewState()
    }
}

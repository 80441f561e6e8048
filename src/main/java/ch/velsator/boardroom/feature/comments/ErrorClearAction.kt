/*
 * Clears the edit type's badge count, then posts ErrorCleared to its state.
 */
package ch.velsator.boardroom.feature.comments

class ErrorClearAction(
    private val editType: CommentEditViewHolder.EditType,
) : () -> Unit {
    override fun invoke() {
        editType.badgeCount = null
        editType.state.postValue(CommentEditViewHolder.EditType.EditState.ErrorCleared)
    }
}

/*
 * Each invoke asks the view model to refresh the comment with the stored id.
 */
package ch.velsator.boardroom.feature.comments

class RetryDeleteFailure(
    private val model: CommentsViewModel,
    private val commentId: String,
) : () -> Unit {
    override fun invoke() {
        model.refreshComment(commentId)
    }
}

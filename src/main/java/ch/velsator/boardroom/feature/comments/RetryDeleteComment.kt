/*
 * Invoking it refreshes the stored comment through the view model's refreshComment.
 */
package ch.velsator.boardroom.feature.comments

class RetryDeleteComment(
    private val model: CommentsViewModel,
    private val commentId: String,
) : () -> Unit {
    override fun invoke() {
        model.refreshComment(commentId)
    }
}

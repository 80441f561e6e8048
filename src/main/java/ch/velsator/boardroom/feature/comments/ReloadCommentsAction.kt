/*
 * Invoking it calls addReaction on the view model with the stored comment id and thread id.
 */
package ch.velsator.boardroom.feature.comments

class ReloadCommentsAction(
    private val model: CommentsViewModel,
    private val commentId: String,
    private val threadId: String,
) : () -> Unit {
    override fun invoke() {
        model.addReaction(commentId, threadId)
    }
}

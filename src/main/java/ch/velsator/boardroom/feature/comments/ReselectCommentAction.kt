/*
 * Each invoke passes the stored edit type to the view model's submitContent.
 */
package ch.velsator.boardroom.feature.comments

class ReselectCommentAction(
    private val model: CommentsViewModel,
    private val editType: CommentEditViewHolder.EditType,
) : () -> Unit {
    override fun invoke() {
        model.submitContent(editType)
    }
}

package ch.velsator.boardroom.feature.comments

import Dj.T0_2

class UploadCommentTask(
    private val action: CommentEditViewHolder.EditType,
    private val viewModel: CommentsViewModel,
    private val text: String
) {
    suspend fun invokeOnScope() {
        T0_2.c {
            // The block's receiver is passed as the scope, so the async upload runs as its child.
            UploadComment(
                action = action,
                viewModel = viewModel,
                text = text
            ).invokeOnScope(this)
        }
    }
}

/*
 * Runs UploadComment inside a supervisorScope, so a failing async upload reaches UploadComment's
 * catch through await without cancelling the caller's scope.
 */
package ch.velsator.boardroom.feature.comments

import kotlinx.coroutines.supervisorScope

class UploadCommentTask(
    private val action: CommentEditViewHolder.EditType,
    private val viewModel: CommentsViewModel,
    private val text: String
) {
    suspend fun invokeOnScope() {
        supervisorScope {
            UploadComment(
                action = action,
                viewModel = viewModel,
                text = text
            ).invokeOnScope(this)
        }
    }
}

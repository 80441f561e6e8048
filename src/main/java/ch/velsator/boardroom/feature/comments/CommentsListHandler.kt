/*
 * Takes a comment list, posts it to the view model's savedStateHandle, then updates unread counts
 * from that same list.
 */
package ch.velsator.boardroom.feature.comments

import app.comments.Comment

class CommentsListHandler(
    private val model: CommentsViewModel,
) : (List<Comment>) -> Unit {
    override fun invoke(it: List<Comment>) {
        model.savedStateHandle.postValue(it)
        model.updateUnreadCounts(it)
    }
}

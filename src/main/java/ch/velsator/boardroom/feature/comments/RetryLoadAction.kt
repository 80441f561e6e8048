/*
 * Each invoke reloads comments for the stored meeting id and item id through loadComments.
 */
package ch.velsator.boardroom.feature.comments

class RetryLoadAction(
    private val model: CommentsViewModel,
    private val meetingId: String,
    private val itemId: String,
) : () -> Unit {
    override fun invoke() {
        model.loadComments(meetingId, itemId)
    }
}

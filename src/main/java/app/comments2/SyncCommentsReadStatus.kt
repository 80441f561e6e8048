package app.comments2

import ch.velsator.boardroom.sync.api.models.MarkAsRead
import comments.unread.UnreadCommentsStatusHandler
import sync.api.service.BoardroomService

/**
 * Tells the server that the comment was read, then stores the read flag locally. A response that is
 * not a success leaves the comment unread.
 */
class SyncCommentsReadStatus(
    private val service: BoardroomService,
    private val commentsApi: CommentsApi,
) : UnreadCommentsStatusHandler {

    override suspend fun markAsRead(roomId: String, threadId: String, commentId: String) {
        if (service.markCommentsAsRead(MarkAsRead(roomId, arrayOf(commentId))).isSuccess) {
            commentsApi.markCommentRead(threadId, commentId)
        }
    }
}

package comments.unread

/**
 * Marks a comment of a thread as read for the own member, so the thread's unread count drops.
 */
interface UnreadCommentsStatusHandler {
    suspend fun markAsRead(roomId: String, threadId: String, commentId: String)
}

/*
 * Marks a comment as read or unread, with unread defaulting to false.
 */
package app.model

data class CommentAsReadUpdate(
    val commentId: String,
    val unread: Boolean = false,
)

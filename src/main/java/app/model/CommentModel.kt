/*
 * Immutable value for one comment; commentId is required, every other field is nullable.
 */
package app.model

import java.util.Date

data class CommentModel(
    val commentId: String,
    val threadId: String?,
    val text: String?,
    val memberId: String?,
    val authorName: String?,
    val authorLastName: String?,
    val unread: Boolean?,
    val created: Date?,
    val modified: Date?
)

/*
 * Immutable reaction on a comment; meetingId is its only nullable field.
 */
package app.model

data class CommentReactionModel(
    val id: String,
    val commentId: String,
    val meetingId: String?,
    val text: String,
    val order: Int,
    val dirty: Boolean,
    val softDeleted: Boolean
)

/*
 * Immutable reaction on a comment with the member's name fields; only profilePicture may be null.
 */
package app.model

data class CommentReactionMemberModel(
    val id: String,
    val commentId: String,
    val text: String,
    val order: Int,
    val memberId: String,
    val firstName: String,
    val lastName: String,
    val profilePicture: String?,
    val dirty: Boolean,
    val softDeleted: Boolean
)

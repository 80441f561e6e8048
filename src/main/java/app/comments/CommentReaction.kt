/*
 * Groups the members behind one reaction text, plus an isOwn flag.
 */
package app.comments

data class CommentReaction (
    val text: String,
    val isOwn: Boolean,
    val reactionMembers: List<CommentsUserMember>
)

/*
 * Pairs a comment thread, which outside code cannot read, with its member-linked comments.
 */
package app.comment.relation

import app.model.CommentThreadModel

data class CommentThreadWithComments(
    private val commentThread: CommentThreadModel,

    val comments: List<CommentWithMemberRelationship>
)

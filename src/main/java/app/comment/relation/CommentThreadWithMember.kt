/*
 * Bundles a comment thread with its allowed members and its member-linked comments.
 */
package app.comment.relation

import app.model.CommentThreadModel

data class CommentThreadWithMember(
    val commentThread: CommentThreadModel,

    val allowedMembers: List<MemberWithUser>,

    val comments: List<CommentWithMemberRelationship>
)

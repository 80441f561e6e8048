/*
 * Pairs one comment with a nullable member-with-user record.
 */
package app.comment.relation

import app.model.CommentModel

data class CommentWithMemberRelationship(
    val commentModel: CommentModel,

    val member: MemberWithUser?
)

/*
 * Pairs one comment reaction with the list of members tied to that reaction.
 */
package app.comment.relation

import app.model.CommentReactionModel
import app.model.CommentReactionMemberModel

data class CommentReactionWithReactionMemberRelationship(
    val commentReactionModel: CommentReactionModel,

    val reactionMembers: List<CommentReactionMemberModel>
)

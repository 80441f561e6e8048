/*
 * Bundles the thread ids to delete with the thread, comment, allowed-member, cross-reference,
 * reaction and reaction-member rows that toCommentUpdate builds, so they are passed on together as
 * one value.
 */
package app.mapping

import app.cache.CommentThreadMemberCrossRef
import app.model.CommentModel
import app.model.CommentReactionMemberModel
import app.model.CommentReactionModel
import app.model.CommentThreadModel
import app.model.MemberModel

data class CommentUpdateContainer(
    val commentThreadsToDelete: List<String>,
    val allowedMembers: List<MemberModel>,
    val commentThreads: List<CommentThreadModel>,
    val comments: List<CommentModel>,
    val commentThreadMembers: List<CommentThreadMemberCrossRef>,
    val commentReactions: List<CommentReactionModel>,
    val reactionsMembers: List<CommentReactionMemberModel>
)

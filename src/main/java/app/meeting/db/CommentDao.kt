package app.meeting.db

import app.comment.relation.CommentReactionWithReactionMemberRelationship
import app.comment.relation.CommentThreadWithComments
import app.mapping.CommentUpdateContainer
import app.model.CommentAsReadUpdate
import app.model.CommentModel
import app.model.CommentReactionMemberModel
import app.model.CommentReactionModel
import kotlinx.coroutines.flow.Flow

/**
 * Comment threads (CommentThreadModel), their comments (CommentModel), participants
 * (CommentThreadMemberCrossRef) and reactions (CommentReactionModel, CommentReactionMemberModel).
 */
interface CommentDao {
    suspend fun deleteCommentThread(threadId: String)

    /** The comment with this id, or null. */
    suspend fun fetchCommentThread(commentId: String): CommentModel?

    /** Deletes the container's threads to delete, then stores all its rows, replacing stored ones. */
    suspend fun syncCommentThreads(update: CommentUpdateContainer)

    /** Marks every comment of the thread read. */
    suspend fun fetchComments(threadId: String)

    /** Stores a new reaction together with its first member. */
    suspend fun createComment(reaction: CommentReactionModel, member: CommentReactionMemberModel)

    /** Stores one more member of a reaction. */
    suspend fun updateComment(member: CommentReactionMemberModel)

    suspend fun markCommentsRead(updates: List<CommentAsReadUpdate>)

    /** The meeting's reactions that are not soft-deleted, with their members, in reaction order. */
    fun observeCommentThread(meetingId: String): Flow<List<CommentReactionWithReactionMemberRelationship>>

    fun observeAgendaItemThreads(agendaItemId: String): Flow<List<CommentThreadWithComments>>

    /** Replaces the thread's participants with the container's members of that thread. */
    suspend fun addParticipants(threadId: String, update: CommentUpdateContainer)

    suspend fun markCommentRead(threadId: String, commentId: String)

    suspend fun updateCommentThread(threadId: String, state: String)

    /** Sets the thread's unread comment count to 0. */
    suspend fun getCommentThread(threadId: String)

    /** Removes the member from the thread's participants. */
    suspend fun resolveCommentThread(threadId: String, memberId: String)

    /** Sets the thread's state to done. */
    suspend fun archiveCommentThread(threadId: String)

    /** The comment's reactions that are not soft-deleted, with their members. */
    suspend fun getCommentReactions(commentId: String): List<CommentReactionWithReactionMemberRelationship>

    /** Whether a thread with this id is stored. */
    suspend fun loadComments(threadId: String): Boolean

    /** Whether a comment with this id is stored. */
    suspend fun clearComments(commentId: String): Boolean

    /** Marks the reaction as stored on the server (no longer dirty). */
    suspend fun confirmReaction(reactionKey: String)

    /** Marks the member's entry of the reaction as stored on the server. */
    suspend fun confirmReactionMember(memberId: String, reactionKey: String)

    /** Soft-deletes the reaction until the server confirms the removal. */
    suspend fun markReactionRemoved(reactionKey: String)

    /** Soft-deletes the member's entry of the reaction. */
    suspend fun markReactionMemberRemoved(memberId: String, reactionKey: String)

    /** Deletes the locally added (dirty) rows of the reaction after the server refused them. */
    suspend fun rollbackAddedReaction(reactionKey: String)

    /** Undoes markReactionRemoved. */
    suspend fun restoreReaction(reactionKey: String)

    /** Undoes markReactionMemberRemoved. */
    suspend fun restoreReactionMember(memberId: String, reactionKey: String)
}

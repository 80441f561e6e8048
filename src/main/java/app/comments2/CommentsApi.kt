/*
 * Declares the comment and reaction data operations: suspending calls that archive, delete, sync,
 * fetch, create, update and mark comment threads and comments, and reaction calls that confirm,
 * mark removed, roll back and restore reactions and their members by reaction key. Two calls
 * stream data as Flow: a meeting's threads as a SortedMap, and an Int for an agenda item.
 */
package app.comments2

import app.comments.CommentReaction
import app.model.CommentModel
import app.model.CommentReactionMemberModel
import app.model.CommentReactionModel
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import kotlinx.coroutines.flow.Flow
import java.util.SortedMap

/**
 * observeCommentThread and observeComments do not suspend and return Flow directly.
 */
interface CommentsApi {
    suspend fun archiveCommentThread(threadId: String)

    suspend fun deleteCommentThread(threadId: String)

    suspend fun syncCommentThreads(commentThreadsJson: CommentThreadsJson)

    suspend fun fetchComments(threadId: String)

    suspend fun createComment(reaction: CommentReactionModel, member: CommentReactionMemberModel)

    suspend fun updateComment(member: CommentReactionMemberModel)

    /**
     * Takes an array, so several comments are handled in one call.
     */
    suspend fun deleteComments(ids: Array<String>)

    /**
     * Iterating each emitted SortedMap yields its entries in the map's sort order of keys.
     */
    fun observeCommentThread(meetingId: String, ownMemberId: String): Flow<SortedMap<String, List<CommentReaction>>>

    suspend fun getCommentThread(threadId: String)

    suspend fun markCommentRead(threadId: String, commentId: String)

    /**
     * Apart from reactToComment, this is the one suspending call that answers with a value; null
     * means no CommentModel came back.
     */
    suspend fun fetchCommentThread(threadId: String): CommentModel?

    suspend fun addParticipants(threadId: String, members: List<CommentThreadsJson>)

    fun observeComments(agendaItemId: String): Flow<Int>

    suspend fun reactToComment(commentId: String, ownMemberId: String): List<CommentReaction>

    suspend fun resolveCommentThread(threadId: String, ownMemberId: String)

    suspend fun updateCommentThread(threadId: String, state: String)

    suspend fun confirmReaction(reactionKey: String)

    suspend fun confirmReactionMember(memberId: String, reactionKey: String)

    suspend fun markReactionRemoved(reactionKey: String)

    suspend fun markReactionMemberRemoved(memberId: String, reactionKey: String)

    suspend fun rollbackAddedReaction(reactionKey: String)

    suspend fun restoreReaction(reactionKey: String)

    suspend fun restoreReactionMember(memberId: String, reactionKey: String)
}

/*
 * Exposes comment threads, comments and reactions by forwarding each operation to a CommentDao,
 * awaiting it from a Deferred so every call suspends until the DAO is available. Most methods are
 * one-line pass-throughs. Two observers reshape DAO flows: one groups reaction rows by comment id
 * into a sorted map, the other sums visible comments across an agenda item's threads. Scheduler
 * members come from the injected SchedulerProvider by delegation.
 */
package app.sync

import app.comments2.CommentsApi
import app.comments.CommentReaction as CommentThreadItem
import app.mapping.toCommentThreadItems
import app.mapping.toCommentUpdate
import app.meeting.db.CommentDao
import app.model.CommentAsReadUpdate
import app.model.CommentModel
import app.model.CommentReactionMemberModel
import app.model.CommentReactionModel
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.SortedMap
import java.util.TreeMap

/**
 * The DAO is held as a Deferred and awaited inside each method rather than in the constructor, so
 * the repository can be built before the DAO exists.
 */
class CommentRepository(private val commentDao: Deferred<CommentDao>,
						private val dispatchersProvider: SchedulerProvider
) : CommentsApi, SchedulerProvider by dispatchersProvider {

	override suspend fun deleteCommentThread(threadId: String) {
		commentDao.await().deleteCommentThread(threadId)
	}

	override suspend fun fetchCommentThread(threadId: String): CommentModel? {
		return commentDao.await().fetchCommentThread(threadId)
	}

	override suspend fun syncCommentThreads(commentThreadsJson: ch.velsator.boardroom.sync.api.models.CommentThreadsJson) {
		// The single JSON object is wrapped in a one-element list so it goes through the same
		// list-based toCommentUpdate mapping that addParticipants uses.
		commentDao.await().syncCommentThreads(listOf(commentThreadsJson).toCommentUpdate())
	}

	override suspend fun fetchComments(threadId: String) {
		commentDao.await().fetchComments(threadId)
	}

	override suspend fun createComment(reaction: CommentReactionModel, member: CommentReactionMemberModel) {
		commentDao.await().createComment(reaction, member)
	}

	override suspend fun updateComment(member: CommentReactionMemberModel) {
		commentDao.await().updateComment(member)
	}

	override suspend fun deleteComments(ids: Array<String>) {
		// Each id becomes a CommentAsReadUpdate carrying false, and the whole list goes to
		// markCommentsRead in one call; an empty array yields an empty list.
		val entity = ids.map { CommentAsReadUpdate(it, false) }
		commentDao.await().markCommentsRead(entity)
	}

	override fun observeCommentThread(meetingId: String, ownMemberId: String): Flow<SortedMap<String, List<CommentThreadItem>>> {
		return combineWithProvider {
			commentDao.await()
				.observeCommentThread(meetingId)
				.distinctUntilChanged()
				.map { threadWithComments ->
					val result = mutableMapOf<String, MutableList<CommentThreadItem>>()
					threadWithComments.forEach { commentThreadsWithComments ->
						val id = commentThreadsWithComments.commentReactionModel.commentId
						// A comment's reactions land in one list (keyed by its id), in the order
						// the DAO emitted them.
						result.getOrPut(id) { mutableListOf() }
							.add(commentThreadsWithComments.toCommentThreadItems(ownMemberId))
					}
					// Copying into a TreeMap orders the groups by comment id in natural String
					// order, for example keys "b" then "a" come out as "a" then "b"; each list
					// keeps its insertion order.
					TreeMap<String, List<CommentThreadItem>>(result)
				}
		}
	}

	override fun observeComments(agendaItemId: String): Flow<Int> {
		return combineWithProvider {
			commentDao.await()
				.observeAgendaItemThreads(agendaItemId)
				.map { threads ->
					// Comments without the flag set count as well
					threads.sumOf { thread -> thread.comments.count { it.member?.member?.isVisible ?: true } }
				}
		}
	}

	override suspend fun addParticipants(threadId: String, members: List<CommentThreadsJson>) {
		commentDao.await().addParticipants(threadId, members.toCommentUpdate())
	}

	override suspend fun markCommentRead(threadId: String, commentId: String) {
		commentDao.await().markCommentRead(threadId, commentId)
	}

	override suspend fun updateCommentThread(threadId: String, state: String) {
		commentDao.await().updateCommentThread(threadId, state)
	}

	override suspend fun getCommentThread(threadId: String) {
		commentDao.await().getCommentThread(threadId)
	}

	override suspend fun resolveCommentThread(threadId: String, ownMemberId: String) {
		commentDao.await().resolveCommentThread(threadId, ownMemberId)
	}

	override suspend fun archiveCommentThread(threadId: String) {
		commentDao.await().archiveCommentThread(threadId)
	}

	override suspend fun reactToComment(commentId: String, ownMemberId: String): List<CommentThreadItem> {
		// Only reads the comment's current reactions and maps each one for ownMemberId; nothing is
		// written to the DAO here.
		return commentDao.await().getCommentReactions(commentId).map { it.toCommentThreadItems(ownMemberId) }
	}

	override suspend fun confirmReaction(reactionKey: String) {
		commentDao.await().confirmReaction(reactionKey)
	}

	override suspend fun confirmReactionMember(memberId: String, reactionKey: String) {
		commentDao.await().confirmReactionMember(memberId, reactionKey)
	}

	override suspend fun markReactionRemoved(reactionKey: String) {
		commentDao.await().markReactionRemoved(reactionKey)
	}

	override suspend fun markReactionMemberRemoved(memberId: String, reactionKey: String) {
		commentDao.await().markReactionMemberRemoved(memberId, reactionKey)
	}

	/**
	 * Reaction changes pass through as a key-based confirm, remove, restore and rollback set, each
	 * handled entirely by the DAO.
	 */
	override suspend fun rollbackAddedReaction(reactionKey: String) {
		commentDao.await().rollbackAddedReaction(reactionKey)
	}

	override suspend fun restoreReaction(reactionKey: String) {
		commentDao.await().restoreReaction(reactionKey)
	}

	override suspend fun restoreReactionMember(memberId: String, reactionKey: String) {
		commentDao.await().restoreReactionMember(memberId, reactionKey)
	}

}

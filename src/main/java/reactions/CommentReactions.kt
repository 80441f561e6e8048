/*
 * Keeps quick reactions on comments in step between the local comments store and the server by
 * updating optimistically. toggleReaction reads the comment's current reactions and then adds or
 * removes the user's own reaction. The local rows are written first as dirty, and then the server
 * is called. Its result decides whether the local change is confirmed, rolled back or restored. A
 * reaction row and its member rows share one key built from the comment id and the reaction text.
 */
package reactions

import app.comments.CommentReaction
import app.comments.CommentsUserMember
import app.comments2.CommentsApi
import app.model.CommentReactionMemberModel
import app.model.CommentReactionModel
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

class CommentReactions(
    private val commentsRepository: CommentsApi,
    private val updateOwnReactionOnServer: AddQuickReactionUseCase
) {
    companion object {
        // Reactions offered to the user for quick selection
        private val defaultReactions = listOf(
            "\uD83D\uDC4D",
            "\uD83D\uDC4E",
            "\u2764\uFE0F",
            "\uD83D\uDE4F",
            "\u2705",
            "\u2753"
        )
    }

    /**
     * Builds the local reaction row. dirty true marks it as not yet confirmed by the server. order
     * is its position among the comment's reactions, so passing the current reaction count places
     * it last.
     */
    private fun createReactionRequest(
        commentId: String,
        meetingId: String,
        text: String,
        reactionIndex: Int,
    ): CommentReactionModel = CommentReactionModel(
        id = joinReactionKey(commentId, text),
        commentId = commentId,
        meetingId = meetingId,
        order = reactionIndex,
        text = text,
        dirty = true,
        softDeleted = false,
    )

    /**
     * Builds the row that ties the user to the reaction, using the same key as the reaction row.
     * order is the member's position, for example 0 for the first member of a new reaction.
     */
    private fun createReactionCountRequest(
        user: CommentsUserMember,
        commentId: String,
        text: String,
        reactionIndex: Int,
    ): CommentReactionMemberModel = CommentReactionMemberModel(
        id = joinReactionKey(commentId, text),
        commentId = commentId,
        text = text,
        order = reactionIndex,
        memberId = user.memberId,
        firstName = user.userFirstName,
        lastName = user.userLastName,
        profilePicture = user.userProfilePicture,
        dirty = true,
        softDeleted = false
    )

    /**
     * Plain concatenation, so comment "c1" with reaction text "x" gives the key "c1x".
     */
    private fun joinReactionKey(commentId: String, reaction: String): String = commentId + reaction
    /**
     * Null means the comment has no reaction with this text yet, and that counts as not own.
     */
    private fun hasOwnReaction(reaction: CommentReaction?): Boolean = reaction?.isOwn ?: false

    private suspend fun confirmReactionMember(memberId: String, reactionKey: String) {
        commentsRepository.confirmReactionMember(memberId, reactionKey)
    }

    private suspend fun markReactionMemberRemoved(memberId: String, reactionKey: String) {
        commentsRepository.markReactionMemberRemoved(memberId, reactionKey)
    }

    private suspend fun confirmReaction(reactionKey: String) {
        commentsRepository.confirmReaction(reactionKey)
    }

    private suspend fun markReactionRemoved(reactionKey: String) {
        commentsRepository.markReactionRemoved(reactionKey)
    }

    private suspend fun rollbackAddedReaction(reactionKey: String) {
        commentsRepository.rollbackAddedReaction(reactionKey)
    }

    private suspend fun restoreReactionMember(memberId: String, reactionKey: String) {
        commentsRepository.restoreReactionMember(memberId, reactionKey)
    }

    private suspend fun restoreReaction(reactionKey: String) {
        commentsRepository.restoreReaction(reactionKey)
    }

    private suspend fun addReactionFlow(
        commentReaction: CommentReaction?,
        user: CommentsUserMember,
        commentId: String,
        meetingId: String,
        reactionText: String,
        reactionIndex: Int,
    ): Either<Failure, Unit> {
        val reactionKey = joinReactionKey(commentId, reactionText)
        // With no existing reaction, both the reaction and its first member are written locally.
        // Otherwise only a member row is added, placed after the existing members: order 2 when
        // two members already exist.
        if (commentReaction == null) {
            commentsRepository.createComment(
                createReactionRequest(commentId, meetingId, reactionText, reactionIndex),
                createReactionCountRequest(user, commentId, reactionText, 0)
            )
        } else {
            commentsRepository.updateComment(
                createReactionCountRequest(user, commentId, reactionText, commentReaction.reactionMembers.size)
            )
        }
        // The server result is returned as is; the local state is only adjusted to it
        return updateOwnReactionOnServer.addQuickReaction(SmartAction.Add, commentId, reactionText)
            .also {
                // On failure the locally added rows are rolled back. On success both the reaction
                // and the user's member row are confirmed, so neither stays dirty.
                it.foldSuspend(
                    {
                        rollbackAddedReaction(reactionKey)
                    },
                    {
                        confirmReaction(reactionKey)
                        confirmReactionMember(user.memberId, reactionKey)
                    },
                )
            }
    }

    private suspend fun removeReactionFlow(
        commentReaction: CommentReaction,
        memberId: String,
        commentId: String,
        reactionText: String,
    ): Either<Failure, Unit> {
        val reactionKey = joinReactionKey(commentId, reactionText)
        // When the user is the reaction's only member, removing them removes the whole reaction.
        // Otherwise only their member row is marked removed.
        val isDeleted = commentReaction.reactionMembers.size == 1
        if (isDeleted) markReactionRemoved(joinReactionKey(commentId, reactionText))
        else markReactionMemberRemoved(memberId, reactionKey)
        return updateOwnReactionOnServer.addQuickReaction(
            SmartAction.Remove,
            commentId,
            reactionText
        ).also {
            // The local removal is undone only on failure, by restoring the same kind of row that
            // was marked removed. On success nothing more is written locally.
            it.transformFailureSuspend {
                if (isDeleted) restoreReaction(reactionKey)
                else restoreReactionMember(memberId, reactionKey)
            }
        }
    }

    // region functions based on repository responses

    fun observeReactions(meetingId: String, ownMemberId: String) =
        commentsRepository.observeCommentThread(meetingId, ownMemberId)

    fun getDefaultReactions(): List<String> = defaultReactions

    suspend fun toggleReaction(
        user: CommentsUserMember,
        commentId: String,
        meetingId: String,
        reactionText: String
    ): Either<Failure, Unit> {
        // These are the comment's current reactions. Their count becomes the order of a newly
        // created reaction.
        val reactionIndex = commentsRepository.reactToComment(commentId, user.memberId)
        val commentReaction = reactionIndex.find { it.text == reactionText }

        // The !! cannot throw here, because hasOwnReaction returns true only for a non-null
        // reaction.
        return if (hasOwnReaction(commentReaction)) removeReactionFlow(
            commentReaction!!,
            user.memberId,
            commentId,
            reactionText
        )
        else addReactionFlow(
            commentReaction,
            user,
            commentId,
            meetingId,
            reactionText,
            reactionIndex.size
        )
    }

    // endregion
}

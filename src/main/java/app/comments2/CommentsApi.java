package app.comments2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import app.model.CommentReactionMemberModel;
import app.model.CommentReactionModel;

import ch.velsator.boardroom.sync.api.models.CommentThreadsJson;

import java.util.List;

/**
 * Methods that take a continuation return Object, so callers must cast the result.
 * observeCommentThread and observeComments take none and return Flow directly.
 */
public interface CommentsApi {
    Object archiveCommentThread(String threadId, Continuation continuation);

    Object deleteCommentThread(String threadId, Continuation continuation);

    Object syncCommentThreads(CommentThreadsJson commentThreads, Continuation continuation);

    Object fetchComments(String threadId, Continuation continuation);

    Object reactToComment(CommentReactionModel reaction, CommentReactionMemberModel member, Continuation continuation);

    Object saveReactionMember(CommentReactionMemberModel member, Continuation continuation);

    /**
     * Takes an array, so several comments are removed in one call.
     */
    Object deleteComments(String[] commentIds, Continuation continuation);

    Flow observeCommentThread(String meetingId, String threadId);

    Object getCommentThread(String meetingId, String threadId, Continuation continuation);

    Object getUpdateCommentThread(String meetingId, String threadId, Continuation continuation);

    Object fetchCommentThread(String threadId, Continuation continuation);

    /**
     * members is a raw List, so its element type is not checked.
     */
    Object addParticipants(String threadId, List members, Continuation continuation);

    Flow observeComments(String threadId);

    Object updateComment(String commentId, String text, Continuation continuation);

    Object resolveCommentThread(String threadId, Continuation continuation);

    Object updateCommentThread(String threadId, String state, Continuation continuation);
}

package app.comments2;

import Gj.f_2;

import Zh.d_2;

import app.model.CommentReactionMemberModel;
import app.model.CommentReactionModel;

import ch.velsator.boardroom.sync.api.models.CommentThreadsJson;

import java.util.List;

/**
 * Methods that take a continuation return Object, so callers must cast the result.
 * observeCommentThread and observeComments take none and return f_2 directly.
 */
public interface CommentsApi {
    Object archiveCommentThread(String threadId, d_2 continuation);

    Object deleteCommentThread(String threadId, d_2 continuation);

    Object syncCommentThreads(CommentThreadsJson commentThreads, d_2 continuation);

    Object fetchComments(String threadId, d_2 continuation);

    Object reactToComment(CommentReactionModel reaction, CommentReactionMemberModel member, d_2 continuation);

    Object saveReactionMember(CommentReactionMemberModel member, d_2 continuation);

    /**
     * Takes an array, so several comments are removed in one call.
     */
    Object deleteComments(String[] commentIds, d_2 continuation);

    f_2 observeCommentThread(String meetingId, String threadId);

    Object getCommentThread(String meetingId, String threadId, d_2 continuation);

    Object getUpdateCommentThread(String meetingId, String threadId, d_2 continuation);

    Object fetchCommentThread(String threadId, d_2 continuation);

    /**
     * members is a raw List, so its element type is not checked.
     */
    Object addParticipants(String threadId, List members, d_2 continuation);

    f_2 observeComments(String threadId);

    Object updateComment(String commentId, String text, d_2 continuation);

    Object resolveCommentThread(String threadId, d_2 continuation);

    Object updateCommentThread(String threadId, String state, d_2 continuation);
}

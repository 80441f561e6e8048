package app.comments2;

import Gj.f_2;

import Zh.d_2;

import java.util.List;

/**
 * fetchThreadDetails and fetchThreads need no meeting id, and observeThread takes no continuation.
 */
public interface CommentsRemoteSource {
    Object fetchCommentThread(String meetingId, String threadId, d_2 continuation);

    Object fetchThread(String meetingId, String threadId, d_2 continuation);

    Object fetchThreadDetails(String threadId, d_2 continuation);

    Object fetchThreads(List threadIds, d_2 continuation);

    f_2 observeThread(String meetingId, String threadId);
}

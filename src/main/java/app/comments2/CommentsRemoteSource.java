package app.comments2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * fetchThreadDetails and fetchThreads need no meeting id, and observeThread takes no continuation.
 */
public interface CommentsRemoteSource {
    Object fetchCommentThread(String meetingId, String threadId, Continuation continuation);

    Object fetchThread(String meetingId, String threadId, Continuation continuation);

    Object fetchThreadDetails(String threadId, Continuation continuation);

    Object fetchThreads(List threadIds, Continuation continuation);

    Flow observeThread(String meetingId, String threadId);
}

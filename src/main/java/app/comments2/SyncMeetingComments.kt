package app.comments2

import app.agenda.Meeting
import app.coroutines.CoroutineRunner
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import sync.api.service.SyncApi

/**
 * Fetches every comment thread of a meeting, page by page, and stores each one. A response that is
 * not a success stops the sync with a failure whose retry syncs the meeting again.
 */
class SyncMeetingComments(
    private val api: SyncApi,
    private val source: CommentsApi
) : CoroutineRunner<Meeting, Either<Failure, Unit>>() {

    override suspend fun runTask(scope: Meeting): Either<Failure, Unit> = sync(scope)

    suspend fun sync(meeting: Meeting): Either<Failure, Unit> {
        var response = api.getCommentThreads(roomId = meeting.roomId, events = listOf(meeting.id))
        while (true) {
            if (!response.isSuccess) {
                return Either.Failure(Failure.GeneralApiError { launchAsync(meeting) {} })
            }
            response.results?.forEach { source.syncCommentThreads(it) }
            response = api.getCommentThreadsFromUrl(response.next ?: return Either.Success(Unit))
        }
    }
}

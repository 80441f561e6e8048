/*
 * Changes a comment thread's open or done state on the server in a background coroutine and
 * reports the outcome through the caller's callback. Each call launches in this object's own scope
 * on Dispatchers.Default, so the callback runs off the main thread. On a success status, any
 * returned threads are handed to the repository before success is reported. Every failure carries
 * a lambda that repeats the same call with the same id, state and callback.
 */
package ch.velsator.boardroom.feature.comments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.comments2.CommentsApi
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import ch.velsator.boardroom.sync.api.models.ThreadState
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import sync.api.service.BoardroomService
import timber.log.Timber

class SyncCommentThreadState(
    private val syncService: BoardroomService,
    private val apiErrorHandler: FailureMapper,
    private val repository: CommentsApi
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Default

    sealed class CommentThreadState {
        object Open : CommentThreadState()
        object Done : CommentThreadState()

        /**
         * Derived from the object's class name lowercased, so Open sends "open" and Done sends
         * "done" as the ThreadState value.
         */
        val name: String = this::class.simpleName?.lowercase(Locale.getDefault())
            ?: error("Cannot transform state in Sync Comment Thread State")
    }

    fun updateCommentThreadState(
        commentThreadId: String,
        state: CommentThreadState,
        result: (Either<Failure, Unit>) -> Unit
    ) {
        launch {
            try {
                val response = syncService
                    .changeCommentThreadState(
                        commentThreadId = commentThreadId,
                        state = ThreadState(state.name)
                    )
                // Compared ignoring case, so "SUCCESS" also counts; any other status is reported
                // as a general API error.
                if (!response.status.equals("success", ignoreCase = true)) {
                    Timber.e("Setting state: ${state.name} for comment thread: $commentThreadId response error: ${response.status}")
                    result(
                        Either.Failure(
                            Failure.GeneralApiError {
                                // The retry reuses the same callback, so a retried call reports to
                                // the original caller.
                                updateCommentThreadState(commentThreadId, state, result)
                            }
                        )
                    )
                } else {
                    // Null results skip the repository sync but still report success.
                    response.results?.let { repository.syncCommentThreads(it) }
                    result(Either.Success(Unit))
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Exception on setting state: ${state.name} for comment thread: $commentThreadId")

                result(
                    Either.Failure(
                        apiErrorHandler.toFailure(ex) {
                            updateCommentThreadState(commentThreadId, state, result)
                        }
                    )
                )
            }
        }
    }
}

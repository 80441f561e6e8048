/*
 * Drives SyncCommentThreadState against a ServerSession. Each update hands a state change to the
 * BoardroomService built from the session's Retrofit and blocks until the callback reports a
 * result. The repository records every CommentThreadsJson it receives, so the test can check both
 * the server's row and what the app stored, in call order. A done-then-open round trip on th-cash
 * is followed by an unknown id, whose failure comes back mapped to a ServerError code.
 */
package ch.velsator.boardroom.feature.comments

import app.comments2.CommentsApi
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.comments.SyncCommentThreadState.CommentThreadState
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Resolving a comment thread and opening it again: the server keeps the state and the app stores the thread it returns. */
class SyncCommentThreadStateTest {

    @Test
    fun resolvesAndReopensAThread() = ServerSession().use { session ->
        val stored = mutableListOf<CommentThreadsJson>()
        // Only syncCommentThreads is overridden; every other CommentsApi member is delegated to
        // unused(), so this test reaches just that one.
        val repository = object : CommentsApi by unused() {
            override suspend fun syncCommentThreads(commentThreadsJson: CommentThreadsJson) { stored += commentThreadsJson }
        }
        val sync = SyncCommentThreadState(session.retrofit.create(BoardroomService::class.java), FailureMapper(session.moshi), repository)
        // Turns the callback into a return value: the callback completes a CompletableDeferred and
        // the caller blocks on it, failing with a timeout after 5 000 ms if the callback never
        // fires.
        fun update(id: String, state: CommentThreadState): Either<Failure, Unit> {
            val answer = CompletableDeferred<Either<Failure, Unit>>()
            sync.updateCommentThreadState(id, state) { answer.complete(it) }
            return runBlocking { withTimeout(5_000) { answer.await() } }
        }

        assertEquals(Either.Success(Unit), update("th-cash", CommentThreadState.Done))
        assertEquals("done", session.server.rows("comment_threads").single { it["id"] == "th-cash" }["state"])
        assertEquals(Either.Success(Unit), update("th-cash", CommentThreadState.Open))
        // Each successful update stores the thread the server returned, so the list holds two
        // entries in call order: done, then open.
        assertEquals(listOf("th-cash" to "done", "th-cash" to "open"), stored.map { it.id to it.state })

        // The cast fails the test if the unknown id yields a success.
        val unknown = update("no-such-thread", CommentThreadState.Done) as Either.Failure
        assertEquals("not-found", (unknown.failureValue as Failure.ServerError).code)
    }
}

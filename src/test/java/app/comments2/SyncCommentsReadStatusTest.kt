/*
 * Runs SyncCommentsReadStatus.markAsRead against the test server and a CommentsApi whose only
 * overridden member records the local flag. Afterwards the server's comment row must list
 * m-alice-board in read_by. The recorded calls must show exactly one local flag for that thread
 * and comment.
 */
package app.comments2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Reading a comment: the server is told first, then the comment is flagged read in the app. */
class SyncCommentsReadStatusTest {

    @Test
    fun readCommentIsReportedThenFlaggedLocally() = ServerSession().use { session ->
        val flagged = mutableListOf<Pair<String, String>>()
        val comments = object : CommentsApi by unused() {
            override suspend fun markCommentRead(threadId: String, commentId: String) { flagged += threadId to commentId }
        }

        runBlocking { SyncCommentsReadStatus(session.retrofit.create(BoardroomService::class.java), comments).markAsRead("r-board", "th-cash", "c-cash-1") }

        assertTrue("m-alice-board" in session.server.rows("comments").single { it["id"] == "c-cash-1" }["read_by"] as List<*>)
        assertEquals(listOf("th-cash" to "c-cash-1"), flagged)
    }
}

/*
 * Runs ApproveMeetingActionUseCase against a test server, with a map-backed
 * MeetingActionRepository. Approving a known meeting returns Success(Unit), sets that meeting's
 * flag to true and leaves one approvals row marked approved. An unknown meeting id returns a
 * not-found ServerError and adds no key to the map.
 */
package app.ralveren

import app.approvals.ApprovalApi
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ServerSession

/** Approving a meeting's agenda: the server records it and the app stores the outcome. */
class ApproveMeetingActionUseCaseTest {
    /**
     * Flags are recorded by meeting id, so a second write for the same id would replace the first.
     */
    private val stored = mutableMapOf<String, Boolean>()
    private val repository = object : MeetingActionRepository {
        override suspend fun setMeetingFlag(meetingId: String, flag: Boolean) { stored[meetingId] = flag }
    }

    @Test
    fun approvalGoesToTheServerAndIntoTheStore() = ServerSession().use { session ->
        val approve = ApproveMeetingActionUseCase(session.retrofit.create(ApprovalApi::class.java), FailureMapper(session.moshi), repository)

        assertEquals(Either.Success(Unit), runBlocking { approve.runTask("e-q3") })
        assertEquals(mapOf("e-q3" to true), stored)
        assertEquals(true, session.server.rows("approvals").single()["is_approved"])

        val unknown = runBlocking { approve.runTask("no-such-meeting") } as Either.Failure
        assertEquals("not-found", (unknown.failureValue as Failure.ServerError).code)
        assertEquals(setOf("e-q3"), stored.keys)
    }
}

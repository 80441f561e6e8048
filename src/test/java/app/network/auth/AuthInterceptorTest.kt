package app.network.auth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession

/** Calls carry the signed-in user's token, unless the caller names a token itself (the re-sign-in check). */
class AuthInterceptorTest {

    @Test
    fun callersOwnTokenIsSentUntouched() = ServerSession().use { session ->
        val service = session.retrofit.create(BoardroomService::class.java)
        val otherToken = session.signIn("ben@example.org")

        assertEquals("u-alice", runBlocking { service.getCurrentUser() }.results!!.id)
        assertEquals("u-ben", runBlocking { service.getCurrentUserByToken("Bearer $otherToken") }.results!!.id)
    }
}

package melrivik

import app.auth.api.AuthApi
import app.network.auth.FailureMapper
import app.state.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ServerSession

/** Presentation mode starts with a socket token that the server issues to the signed-in user. */
class WebSocketTokenFetcherTest {

    @Test
    fun serverIssuesTheSocketTokenForTheUser() = ServerSession().use { session ->
        val token = runBlocking {
            WebSocketTokenFetcher(session.retrofit.create(AuthApi::class.java), FailureMapper(session.moshi)).fetchWebSocketToken()
        } as Either.Success

        assertEquals("u-alice", session.server.rows("socket_tokens").single { it["id"] == token.successValue }["user_id"])
    }
}

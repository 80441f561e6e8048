package reactions

import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession

/** Reacting to a comment of an agenda item, against the server stand-in. */
class AddQuickReactionUseCaseTest {

    private fun reactionsOf(session: ServerSession, commentId: String) =
        session.server.rows("comments").first { it["id"] == commentId }["reactions"] as Map<*, *>

    @Test
    fun addsAndRemovesTheSignedInMembersReaction() = ServerSession().use { session ->
        val useCase = AddQuickReactionUseCase(session.retrofit.create(BoardroomService::class.java), FailureMapper(session.moshi))
        runBlocking {
            assertEquals(Either.Success(Unit), useCase.addQuickReaction(SmartAction.Add, "c-cash-1", "\uD83C\uDF89"))
            assertEquals(listOf("m-alice-board"), reactionsOf(session, "c-cash-1")["\uD83C\uDF89"])
            assertEquals(Either.Success(Unit), useCase.addQuickReaction(SmartAction.Remove, "c-cash-1", "\uD83C\uDF89"))
        }
        assertTrue("\uD83C\uDF89" !in reactionsOf(session, "c-cash-1"))
    }

    @Test
    fun mapsTheServersRefusalsToFailures() = ServerSession().use { session ->
        val service = session.retrofit.create(BoardroomService::class.java)
        val failure = runBlocking {
            AddQuickReactionUseCase(service, FailureMapper(session.moshi)).addQuickReaction(SmartAction.Add, "no-such-comment", "x")
        } as Either.Failure
        assertEquals("not-found", (failure.failureValue as Failure.ServerError).code)

        // An unknown token is refused with 401 and asks for a new sign-in.
        val signedOut = session.retrofit.newBuilder()
            .client(okhttp3.OkHttpClient.Builder().addInterceptor(app.network.auth.AuthInterceptor { "expired" }).build())
            .build().create(BoardroomService::class.java)
        val refused = runBlocking {
            AddQuickReactionUseCase(signedOut, FailureMapper(session.moshi)).addQuickReaction(SmartAction.Add, "c-cash-1", "x")
        } as Either.Failure
        assertTrue(refused.failureValue is Failure.AuthenticationFailure)

        // A server in maintenance answers 503, whatever the body.
        val maintenance = session.retrofit.newBuilder().client(okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(503).message("Service Unavailable")
                .body("<html/>".toResponseBody()).build()
        }.build()).build().create(BoardroomService::class.java)
        val closed = runBlocking {
            AddQuickReactionUseCase(maintenance, FailureMapper(session.moshi)).addQuickReaction(SmartAction.Add, "c-cash-1", "x")
        } as Either.Failure
        assertEquals(Failure.ServerOnMaintenanceMode, closed.failureValue)
    }
}

/*
 * Opens two PresentationModeSocket connections to the test server, one per member. Each is
 * authorised with a socket token fetched for that login, and their event flows are drained into
 * channels in one runBlocking scope. next() skips events until one of the wanted type passes its
 * filter, so assertions wait for specific events rather than reading them strictly in order. First
 * both sides receive a StopEvent and the attendee an ENDED status. Then presenting starts, a page
 * is shown and presenting ends. Finally both sockets are released before the channels are
 * cancelled.
 */
package app.socket

import app.auth.api.AuthApi
import app.network.auth.FailureMapper
import app.socket2.SocketPayloadParser
import app.state.Either
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.PresentationStatusEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.PresentationStatusEvent.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melrivik.WebSocketTokenFetcher
import org.junit.Assert.assertEquals
import org.junit.Test
import presentation.ConnectionData
import testing.ServerSession

/** Presentation mode: one attendee presents, and the pages and agenda items it shows reach the others through the socket. */
class PresentationModeSocketTest {

    /**
     * Each login gets its own Retrofit, so the token belongs to that member; a failed fetch makes
     * the cast to Success throw and fails the test.
     */
    private fun socketToken(session: ServerSession, login: String): String {
        val api = session.retrofitAs(login).create(AuthApi::class.java)
        return (runBlocking { WebSocketTokenFetcher(api, FailureMapper(session.moshi)).fetchWebSocketToken() } as Either.Success).successValue
    }

    /**
     * Non-matching events are discarded; if none matches within ten seconds, withTimeout throws
     * and the test fails.
     */
    private suspend fun <E : PresentationModeEvent> ReceiveChannel<PresentationModeEvent>.next(type: Class<E>, accept: (E) -> Boolean = { true }): E =
        withTimeout(10_000) {
            var event: PresentationModeEvent
            do event = receive() while (!(type.isInstance(event) && accept(type.cast(event))))
            type.cast(event)
        }

    @Test
    fun presenterReachesTheOtherAttendee() = ServerSession().use { session ->
        val config = SocketConnectionConfig("tests", session.server.baseUrl())
        val parser = SocketPayloadParser(session.moshi)
        val meeting = ConnectionData("e-q3", "m-alice-board", 10_800, "2026-01-01T09:00:00Z", mapOf("t-q3-1" to 600L, "t-q3-2" to 1200L))
        val presenter = PresentationModeSocket(config, parser)
        val attendee = PresentationModeSocket(config, parser)
        val aliceToken = socketToken(session, "alice@example.org")
        val benToken = socketToken(session, "ben@example.org")
        runBlocking {
            // The scope shares runBlocking's context, so the producers run as its children on this
            // thread, and the block cannot return until they are cancelled.
            val scope = CoroutineScope(coroutineContext)
            val alice = presenter.onRequest(aliceToken, meeting).produceIn(scope)
            // Same meeting, with only the member id changed for the attendee.
            val ben = attendee.onRequest(benToken, meeting.copy(memberId = "m-ben-board")).produceIn(scope)
            alice.next(PresentationModeEvent.StopEvent::class.java)
            ben.next(PresentationModeEvent.StopEvent::class.java)
            ben.next(PresentationStatusEvent::class.java) { it.status == Status.ENDED }

            presenter.onDisconnect() // asks to present
            assertEquals(true, alice.next(PresentationStatusEvent::class.java) { it.status == Status.ONGOING }.isPresentingOnCurrentDevice)
            val started = ben.next(PresentationStatusEvent::class.java) { it.status == Status.ONGOING }
            assertEquals("m-alice-board" to false, started.memberId to started.isPresentingOnCurrentDevice)

            presenter.onEvent("t-q3-2", 2, "md-q3-fin", "t-q3-1")
            // Filters on a non-null page, skipping status events that carry only the ONGOING
            // state.
            val shown = ben.next(PresentationStatusEvent::class.java) { it.page != null }
            assertEquals(Triple("t-q3-2", "md-q3-fin", 2), Triple(shown.agendaItemId, shown.documentId, shown.page))
            assertEquals("t-q3-2", ben.next(PresentationModeEvent.TimerUpdateEvent::class.java).currentItemId)

            presenter.onReconnect() // ends the presentation
            ben.next(PresentationStatusEvent::class.java) { it.status == Status.ENDED }
            presenter.onConnect() // releases the sockets
            attendee.onConnect()
            // Cancelling both channels ends their producers; without this, runBlocking would keep
            // waiting on them.
            alice.cancel()
            ben.cancel()
        }
    }
}

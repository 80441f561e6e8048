/*
 * The provider is built on the fake server's Retrofit and Moshi with a fixed call server URL, then
 * asked three times: twice for a meeting the server knows, once for one it doesn't.
 */
package videocall.jitsi

import app.auth.api.AuthApi
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.runBlocking
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import testing.ServerSession
import java.net.URL

/** Joining a meeting's video call: the server issues the call's token, the options carry it. */
class VideoCallOptionsProviderTest {

    @Test
    fun optionsCarryTheServersTokenForTheMeeting() = ServerSession().use { session ->
        val provider = VideoCallOptionsProvider(session.retrofit.create(AuthApi::class.java), FailureMapper(session.moshi), URL("https://meet.example.org"))

        // The cast to Success throws if the fetch fails, failing the test here.
        val options = runBlocking { provider.fetchOptions("e-q3") } as Either.Success<JitsiMeetConferenceOptions>
        assertEquals("e-q3", options.successValue.room)
        assertFalse(options.successValue.token.isNullOrEmpty())
        assertEquals(false, options.successValue.featureFlags["chat.enabled"])
        val again = runBlocking { provider.fetchOptions("e-q3") } as Either.Success<JitsiMeetConferenceOptions>
        assertEquals(options.successValue.token, again.successValue.token)

        // An unknown meeting comes back as Either.Failure, with the server's error code carried in
        // Failure.ServerError.
        val unknown = runBlocking { provider.fetchOptions("no-such-meeting") } as Either.Failure
        assertEquals("not-found", (unknown.failureValue as Failure.ServerError).code)
    }
}

/*
 * Produces Jitsi Meet conference options for a room, asking the auth API for a room token on the
 * first request and reusing it from memory afterwards. fetchOptions checks the room id, then the
 * cache, then calls issueJitsiToken. Every success path hands room and token to buildOptions,
 * which fixes the server URL, unmuted audio and a set of feature flags all turned off. Outcomes
 * return as Either, so callers receive failures as Failure values instead of exceptions.
 */
package videocall.jitsi

import app.auth.api.AuthApi
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.videocall.api.JitsiTokenRequest
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import timber.log.Timber
import java.net.URL

class VideoCallOptionsProvider(
    private val authService: AuthApi,
    private val apiErrorHandler: FailureMapper,
    private val jitsiEndpoint: URL
) {

    /**
     * Room id to the token issued for it; nothing here removes entries, so a token is reused for
     * as long as this object lives.
     */
    private val optionsCache = HashMap<String, String>()

    /**
     * Builds new options on every call; only room and token vary, and every feature flag listed is
     * set to false.
     */
    private fun buildOptions(room: String, token: String): JitsiMeetConferenceOptions {
        return JitsiMeetConferenceOptions.Builder()
            .setRoom(room)
            .setAudioMuted(false)
            .setServerURL(jitsiEndpoint)
            .setToken(token)
            .setFeatureFlag(INVITE_ENABLED, false)
            .setFeatureFlag(KICK_OUT_ENABLED, false)
            .setFeatureFlag(ADD_PEOPLE_ENABLED, false)
            .setFeatureFlag(LIVE_STREAMING_ENABLED, false)
            .setFeatureFlag(MEETING_PASSWORD_ENABLED, false)
            .setFeatureFlag(SECURITY_OPTIONS_ENABLED, false)
            .setFeatureFlag(LOBBY_MODE_ENABLED, false)
            .setFeatureFlag(CLOSE_CAPTIONS_ENABLED, false)
            .setFeatureFlag(MEETING_NAME_ENABLED, false)
            .setFeatureFlag(VIDEO_SHARE_ENABLED, false)
            .setFeatureFlag(CALENDAR_ENABLED, false)
            .setFeatureFlag(CHAT_ENABLED, false)
            .setFeatureFlag(WELCOME_PAGE_ENABLED, false)
            .setFeatureFlag(SCREEN_SHARING_ENABLED, false)
            .setFeatureFlag(REACTIONS_ENABLED, false)
            .setFeatureFlag(SPEAKER_STATISTICS_ENABLED, false)
            .setFeatureFlag(RAISE_HAND_ENABLED, false)
            .setFeatureFlag(PREJOIN_ENABLED, false)
            .setFeatureFlag(CAR_MODE_ENABLED, false)
            .setFeatureFlag(SPEAKER_STATISTICS_ENABLED, false)
            .setFeatureFlag(RECORDING_ENABLED, false)
            .build()
    }

    /**
     * The suppression covers the broad catch below, which turns anything thrown by the token
     * request into a Failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchOptions(
        roomId: String?
    ): Either<Failure, JitsiMeetConferenceOptions> {
        // A null room id fails with CantFindItem before any cache lookup or network call.
        if (roomId == null) {
            return Either.Failure(Failure.CantFindItem)
        }
        // On a hit no request is made: a second call for room "abc" reuses the token cached by the
        // first.
        val cachedToken = optionsCache[roomId]
        if (cachedToken != null) {
            return Either.Success(buildOptions(roomId, cachedToken))
        }
        return try {
            val response = authService.issueJitsiToken(JitsiTokenRequest(roomId))
            // A successful response still needs a token; without one the result is GeneralApiError
            // and nothing is cached.
            if (response.isSuccess) {
                val token = response.results?.token
                if (token != null) {
                    // Cached before building so later calls for this room skip the request.
                    optionsCache[roomId] = token
                    return Either.Success(buildOptions(roomId, token))
                }
                Either.Failure(Failure.GeneralApiError())
            } else {
                // An unsuccessful response passes its description and errors through to
                // ServerError.
                Either.Failure(Failure.ServerError(response.description, response.errors))
            }
        } catch (e: Exception) {
            Timber.e(e, "Unable to get video call options")
            // apiErrorHandler decides which Failure each caught exception becomes.
            Either.Failure(apiErrorHandler.toFailure(e))
        }
    }

    /**
     * Feature flag keys used by buildOptions, each of them passed only with the value false.
     */
    companion object {
        private const val INVITE_ENABLED = "invite.enabled"
        private const val KICK_OUT_ENABLED = "kick-out.enabled"
        private const val ADD_PEOPLE_ENABLED = "add-people.enabled"
        private const val LIVE_STREAMING_ENABLED = "live-streaming.enabled"
        private const val MEETING_PASSWORD_ENABLED = "meeting-password.enabled"
        private const val SECURITY_OPTIONS_ENABLED = "security-options.enabled"
        private const val LOBBY_MODE_ENABLED = "lobby-mode.enabled"
        private const val CLOSE_CAPTIONS_ENABLED = "close-captions.enabled"
        private const val MEETING_NAME_ENABLED = "meeting-name.enabled"
        private const val VIDEO_SHARE_ENABLED = "video-share.enabled"
        private const val CALENDAR_ENABLED = "calendar.enabled"
        private const val CHAT_ENABLED = "chat.enabled"
        private const val WELCOME_PAGE_ENABLED = "welcomepage.enabled"
        private const val SCREEN_SHARING_ENABLED = "android.screensharing.enabled"
        private const val REACTIONS_ENABLED = "reactions.enabled"
        private const val SPEAKER_STATISTICS_ENABLED = "speakerstats.enabled"
        private const val RAISE_HAND_ENABLED = "raise-hand.enabled"
        private const val PREJOIN_ENABLED = "prejoinpage.enabled"
        private const val CAR_MODE_ENABLED = "car-mode.enabled"
        private const val RECORDING_ENABLED = "recording.enabled"
    }
}

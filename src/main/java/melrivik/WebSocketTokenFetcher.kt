/*
 * Requests a websocket token from the auth API and wraps the outcome in Either. The result carries
 * the token on success, a server error built from the response's description and errors when the
 * call is unsuccessful, or a mapped failure when the call throws.
 */
package melrivik

import app.auth.api.AuthApi
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import timber.log.Timber

class WebSocketTokenFetcher(
    private val authService: AuthApi,
    private val apiErrorHandler: FailureMapper,
) {

    suspend fun fetchWebSocketToken(): Either<Failure, String> {
        try {
            val response = authService.issueWebsocketToken()
            return when {
                response.isSuccess -> {
                    // A successful response with a null token still becomes a general API error.
                    response.token?.let {
                        Either.Success(it)
                    } ?: Either.Failure(Failure.GeneralApiError())
                }

                else -> Either.Failure(
                    Failure.ServerError(
                        message = response.description,
                        errors = response.errors
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions are logged and converted by the failure mapper instead of propagating to
            // the caller.
            Timber.e(e, "Unable to get websocket token")
            return Either.Failure(apiErrorHandler.toFailure(e))
        }
    }
}

/*
 * Adds a bearer token from the suspending tokenProvider to each request that lacks a non-blank
 * Authorization header; every other request goes through unchanged.
 */
package app.network.auth

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class AuthInterceptor(
    private val tokenProvider: suspend () -> String?
) : Interceptor {

    private fun withToken(request: Request, token: String?): Request =
        token?.let { request.withBearerToken(it) } ?: run {
            Timber.w("can't obtain token, proceeding with null token")
            request
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        when {
            // runBlocking holds this network thread until the provider returns, because intercept
            // cannot suspend; a null token only logs a warning and the request is sent as it was.
            chain.request().header("Authorization").isNullOrBlank() ->
                runBlocking { withToken(chain.request(), tokenProvider()) }
            else -> chain.request()
        }.let(chain::proceed)

}

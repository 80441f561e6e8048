/*
 * Turns AppAuth's callback-based token request into a suspend function and adds a refresh shortcut
 * that builds the request from an AuthState.
 */
package app.auth2

import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * extension to perform refreshing of tokens
 */
suspend fun AuthorizationService.refreshToken(
    authState: AuthState,
    scopes: Array<String> = emptyArray(),
) = authState.buildRefreshRequest(scopes).let { request ->
    performTokenRequest(request).also {
        // The log runs only after the request returns; buildRefreshRequest may already have thrown
        // before any request was sent.
        Timber.i("refresh token with ${scopes.contentToString()}")
    }
}

suspend fun AuthorizationService.performTokenRequest(request: TokenRequest): Pair<TokenResponse?, AuthorizationException?> {
    return suspendCancellableCoroutine {
        // The callback resumes the coroutine with both values as a Pair instead of throwing, so
        // the caller checks which side is non-null.
        performTokenRequest(request) { response: TokenResponse?, exception: AuthorizationException? ->
            it.resume(response to exception)
        }
    }
}

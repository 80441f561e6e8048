/*
 * Extends AuthState with a builder for refresh-token requests that reuses the client id and
 * service configuration of the last authorization request.
 */
package app.auth2

import net.openid.appauth.AuthState
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest

/**
 * extension for AuthState to construction of refresh request
 */
fun AuthState.buildRefreshRequest(
        scopes: Array<String>,
        additionalParameters: Map<String, String> = emptyMap()): TokenRequest {
    // Both lookups throw IllegalStateException through error() when there is no refresh token or
    // no earlier authorization response, so this only works after a completed login.
    val refreshToken = refreshToken
            ?: error("No refresh token available for refresh request")
    val authConfig = lastAuthorizationResponse?.request
            ?: error("No authorization configuration available for refresh request")
    val serviceConfig = authConfig.configuration
    val clientId = authConfig.clientId

    return TokenRequest
            .Builder(serviceConfig, clientId)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setScopes(*scopes)
            .setRefreshToken(refreshToken)
            .setAdditionalParameters(additionalParameters)
            .build()
}

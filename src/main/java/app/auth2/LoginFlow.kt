/*
 * Runs an OpenID Connect authorization-code login through AppAuth and stores the outcome in the
 * shared auth state held by authStateManager. performAuthorization and performEndSession both go
 * through performLogin, which builds a request, hands an intent to the caller through a callback,
 * suspends until the caller completes it, then exchanges the returned code for tokens. Every
 * change to the auth state is followed by observeAuthStatus so observers see the new status.
 * getEndSessionRequest refreshes the token while holding the mutex and reports whether a response
 * came back.
 */
package app.auth2

import android.net.Uri
import app.auth.ApiService
import app.auth.AuthController
import app.auth.AuthController.LoginResult
import reporting.ReportSender
import app.system.SystemInformation
import org.threeten.bp.Instant
import app.util.NavTab
import app.util.logEvent
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import sync.api.service.BoardroomService
import timber.log.Timber

/**
 * logger is optional, so every report and logEvent call is skipped when it is null.
 */
class LoginFlow(
    private val service: AuthorizationService,
    private val mutex: Mutex,
    private val baseURL: String,
    private val authStateManager: AuthStateManager,
    private val systemInformation: SystemInformation,
    private val syncService: BoardroomService,
    private val setupRepository: ApiService,
    private val createCustomTabIntent: CustomTabsBuilder,
    private val logger: ReportSender?,
    private val createAuthRequest: AuthRequestFactory
) : AuthController {

    companion object {

        val redirectUri: Uri = Uri.parse("com.example.app://auth")
    }


    /**
     * With no auth state the update is skipped, but observeAuthStatus still runs.
     */
    private fun updateAuthResponse(
        tokenResponse: AuthorizationResponse?, ex: AuthorizationException?
    ) {
        authStateManager.authState?.update(tokenResponse, ex)
        authStateManager.observeAuthStatus()
    }

    private fun clearAuthState() {
        authStateManager.authState?.update(null)
        authStateManager.observeAuthStatus()
    }

    /**
     * The authorization response is applied before the token response, since AppAuth resets the
     * stored token response when a new authorization response is recorded.
     */
    private fun updateAuthState(
        tokenResponse: AuthorizationResponse?,
        ex: AuthorizationException?,
        resp: TokenResponse?,
        ex2: AuthorizationException?
    ) {
        authStateManager.authState?.update(tokenResponse, ex)
        authStateManager.authState?.update(resp, ex2)
        authStateManager.observeAuthStatus()
    }

    /**
     * True means the login is rejected as the wrong user. An initial login is never rejected; a
     * re-authentication is rejected unless isSameUser confirms the match, so a null access token
     * also gives true.
     */
    private suspend fun shouldAllowLogin(initial: Boolean, resp: TokenResponse?): Boolean {
        return if (initial) {
            false
        } else {
            val reAuthAccessToken = resp?.accessToken
            !isSameUser(reAuthAccessToken)
        }
    }

    private suspend fun performLogin(
        initial: Boolean,
        languageTag: Locale,
        getAuthRequest: (authRequest: AuthController.AuthRequest) -> Unit
    ): AuthController.LoginResult {
        return if (!authStateManager.hasAuthState()) {
            Timber.e("AuthStateManager not initialised yet!")
            logger?.report("Login flow failed because authStateManager not ready, initial: $initial")
            LoginResult.FAIL
        } else {
            // A re-authentication with no earlier authorization response is treated as a fresh
            // login when the request is built.
            val reAuth = initial || authStateManager.authState?.lastAuthorizationResponse == null
            logger?.logEvent("start login process, inital: $reAuth ", NavTab.LOGIN)
            val authRequest = createAuthRequest.createAuthRequest(
                reAuth,
                systemInformation,
                buildServiceConfiguration(),
                languageTag
            )
            val customTabIntent = createCustomTabIntent.buildIntent()
            val authIntent = service.getAuthorizationRequestIntent(authRequest, customTabIntent)
            val authReq =
                AuthController.AuthRequest(authIntent)
            logger?.logEvent("token requested", NavTab.LOGIN)
            // The caller must launch the intent and complete the request's token with the returned
            // data; until then the await below suspends.
            getAuthRequest(authReq)

            val data = authReq.token.await()

            logger?.logEvent("token response obtained", NavTab.LOGIN)

            // A null result ends in FAIL without touching the auth state.
            if (data == null) {
                logger?.report("Token intent returned from login flow was null : $initial")
                LoginResult.FAIL
            } else {
                val resp = AuthorizationResponse.fromIntent(data)
                val ex = AuthorizationException.fromIntent(data)
                // The error is recorded in the auth state. A user cancel returns FAIL at once,
                // while other errors fall through to the isAuthorized check below.
                if (ex != null || resp == null) {
                    logger?.logEvent("token request failed", NavTab.LOGIN)
                    updateAuthResponse(resp, ex)
                    if (isUserCancelled(ex)) {
                        logger?.report("User Cancelled login flow , initial: $initial")
                        return LoginResult.FAIL
                    }
                } else {
                    val tokenExRequest = resp.createTokenExchangeRequest()
                    // Exchanges the authorization code; either the token response or the error may
                    // be null.
                    val (resp2, ex2) = service.performTokenRequest(tokenExRequest)

                    // This check runs before the exchange error is examined and wipes the auth
                    // state, so tokens from a different account are not kept.
                    if (shouldAllowLogin(initial, resp2)) {
                        clearAuthState()
                        Timber.e("Reauth failed with wrong user logged")
                        logger?.report("Reauth failed with wrong user logged")
                        return LoginResult.WRONG_USER
                    }
                    // An exchange error is only logged here; it is still written into the state,
                    // and the result depends on isAuthorized.
                    if (ex2 != null) {
                        logger?.report("can't exchange auth code for access token initial: $initial utc time: ${Instant.now()}")
                        Timber.e("can't exchange auth code for access token")
                    }
                    updateAuthState(resp, ex, resp2, ex2)
                }

                // The result depends only on isAuthorized of the current state; a missing state
                // counts as false.
                val willBeAuthenticatedForSomeTime: Boolean = authStateManager.authState.let {
                    it?.isAuthorized ?: false
                }
                logger?.report("login Flow Result: $willBeAuthenticatedForSomeTime for initial: $initial")

                return if (willBeAuthenticatedForSomeTime) {
                    LoginResult.SUCCESS
                } else {
                    LoginResult.FAIL
                }
            }
        }
    }


    /**
     * When the current logged-in user's ID matches the ID that is associated with the access token.
     */
    private suspend fun isSameUser(
        accessToken: String?
    ) = if (accessToken == null) {
        false
    } else {
        // Compares the id returned for the token with the stored profile id; any exception gives
        // false, and a null id matches only if getProfile also returns null.
        try {
            val service = this.syncService
            val userResponse =
                service.getCurrentUserByToken("Bearer $accessToken").rawResults

            // The ID from the access token
            val currentUserId = userResponse?.id

            // The ID that we use in our App
            val userId = setupRepository.getProfile()

            currentUserId == userId
        } catch (ex: Exception) {
            Timber.e(ex, "can't test if same user logged")
            false
        }
    }

    /**
     * Only a general error carrying the user-cancelled code counts; every other failure is handled
     * as an ordinary error.
     */
    private fun isUserCancelled(ex: AuthorizationException?): Boolean {
        return ex != null && ex.type == AuthorizationException.TYPE_GENERAL_ERROR &&
                ex.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code
    }

    /**
     * The paths are appended straight to baseURL, so it needs a trailing slash: "x/" gives
     * "x/iam/oidc/op/token/".
     */
    private fun buildServiceConfiguration() = AuthorizationServiceConfiguration(
        Uri.parse("${baseURL}iam/oidc/op/authorize/"),
        Uri.parse("${baseURL}iam/oidc/op/token/")
    )

    /**
     * Only republishes the current auth status; no request is built.
     */
    override suspend fun getAuthRequest() {
        authStateManager.observeAuthStatus()
    }

    override suspend fun performAuthorization(languageTag: Locale, getAuthRequest: (authRequest: AuthController.AuthRequest) -> Unit) = performLogin(
        initial = true,
        languageTag = languageTag,
        getAuthRequest = getAuthRequest
    )

    /**
     * The mutex serialises concurrent refreshes. The result is false with no auth state, with a
     * null response or on IllegalStateException; other exceptions propagate, and withLock still
     * releases the lock.
     */
    override suspend fun getEndSessionRequest(): Boolean = mutex.withLock {
        val oldAuthState = authStateManager.authState ?: return false

        try {
            val (resp, ex) = service.refreshToken(oldAuthState)
            logger?.logEvent("willBeAuthenticatedForSomeTime result ${resp != null}", NavTab.LOGIN)
            if (resp == null) return false

            // The refreshed response is written into the existing state before status observers
            // are notified.
            oldAuthState.update(resp, ex)
            getAuthRequest()
            return true
        } catch (e: IllegalStateException) {
            logger?.logEvent("willBeAuthenticatedForSomeTime exception", NavTab.LOGIN)

            Timber.e(e, "Error on refreshing token for auth check")
            return false
        }
    }


    /**
     * The re-authentication path: initial is false, so the same-user check applies after the code
     * exchange.
     */
    override suspend fun performEndSession(languageTag: Locale, getEndSessionRequest: (authRequest: AuthController.AuthRequest) -> Unit) = performLogin(
        initial = false,
        languageTag = languageTag,
        getAuthRequest = getEndSessionRequest
    )
}

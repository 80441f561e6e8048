/*
 * Supplies an access token, refreshing the stored AppAuth state only when it is authorized and due
 * for a refresh. The shared mutex lets one coroutine at a time refresh. The private helper chains
 * fallback attempts with narrower scopes, and only the last attempt saves an error into the state.
 */
package app.auth2

import app.auth.Refresher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import timber.log.Timber

class AuthStateRefresher(
    private val service: AuthorizationService,
    private val authStateManager: AuthStateManager,
    private val mutex: Mutex
) : Refresher {

    /**
     * Returns null when no auth state is stored; otherwise the result is always authState.accessToken,
     * refreshed or not.
     */
    override suspend fun refresh(): String? {
        if (!authStateManager.hasAuthState()) {
            return null
        }
        // hasAuthState() has just returned true, so a null authState here is treated as a broken
        // invariant and error() throws.
        val authState = authStateManager.authState ?: error("state should be initialised")
        // Skips the lock unless both isAuthorized and needsTokenRefresh hold.
        if (!authState.isAuthorized || !authState.needsTokenRefresh) {
            return authState.accessToken
        }
        mutex.withLock {
            // Checked again under the lock because another coroutine may have finished a refresh
            // while this one waited, so the call is not repeated.
            if (!authState.needsTokenRefresh) {
                return authState.accessToken
            }
            // On failure, retry with progressively narrower scope sets
            refresh(authState, emptyArray()) {
                refresh(
                    authState, arrayOf("shrp-extended", "shrp-device-actions")
                ) {
                    refresh(authState, arrayOf("shrp-device-actions"))
                }
            }
            // Runs after the whole fallback chain, whether or not any attempt succeeded.
            authStateManager.observeAuthStatus()
            return authState.accessToken
        }
    }

    /**
     * When the service returns an exception and onFailure is given, only the fallback runs and the
     * state is not updated. Without onFailure, the error is logged and saved into authState. An
     * IllegalStateException, including one from a nested fallback, is only logged.
     */
    private suspend fun refresh(
        authState: AuthState, scopes: Array<String>, onFailure: (suspend () -> Unit)? = null
    ) {
        try {
            val (response, ex) = service.refreshToken(authState, scopes)
            when {
                ex != null && onFailure != null -> onFailure()
                ex != null -> {
                    Timber.e(ex, "New access token couldn't be obtained - saving error")
                    authState.update(response, ex)
                }
                else -> authState.update(response, null)
            }
        } catch (error: IllegalStateException) {
            Timber.e(error, "Error on refreshing token")
        }
    }
}

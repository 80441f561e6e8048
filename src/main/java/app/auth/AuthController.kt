/*
 * Declares the contract for signing in and ending a session. Each flow hands an AuthRequest to a
 * launcher; its token is an uncompleted CompletableDeferred by default that can later hold an
 * Intent or null.
 */
package app.auth

import android.content.Intent
import kotlinx.coroutines.CompletableDeferred
import java.util.Locale

interface AuthController {
    data class AuthRequest(
        val authIntent: Intent,
        val token: CompletableDeferred<Intent?> = CompletableDeferred()
    )

    enum class LoginResult {
        SUCCESS,
        FAIL,
        WRONG_USER,
    }

    suspend fun getAuthRequest()
    suspend fun performAuthorization(locale: Locale, launcher: (AuthRequest) -> Unit): LoginResult

    suspend fun getEndSessionRequest(): Boolean
    suspend fun performEndSession(locale: Locale, launcher: (AuthRequest) -> Unit): LoginResult
}

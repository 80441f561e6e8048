/*
 * Reports login state from the repository's AuthStatus: USER_LOGGED means logged in, UNINITIALIZED
 * means not.
 */
package app.auth

import app.auth.status.AuthStatus

class LoggedInChecker(private val authStatusRepository: Repository) {

    fun isUserLoggedIn(): Boolean {
        return when (authStatusRepository.user) {
            AuthStatus.USER_LOGGED -> true
            AuthStatus.UNINITIALIZED -> false
        }
    }
}

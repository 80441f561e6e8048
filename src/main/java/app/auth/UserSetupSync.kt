/*
 * Loads the current user from the sync service and registers their email. The user's document is
 * fetched only while auth status is still UNINITIALIZED.
 */
package app.auth

import app.auth.status.AuthStatus
import ch.velsator.boardroom.sync.api.models.UserJson
import sync.api.service.BoardroomService

class UserSetupSync(
    private val syncService: BoardroomService,
    private val setupRepository: ApiService,
    private val authStatusRepository: Repository,
    private val authController: AuthController
) {

    suspend fun refreshUser() {
        // A null rawResults ends the call with no sync and no error.
        syncService.getCurrentUser().rawResults?.let { userJson ->
            syncUserData(userJson)
        }
    }

    private suspend fun syncUserData(user: UserJson) {
        // Registration runs before the status check, so the email is registered on every refresh
        // with a result.
        setupRepository.register(user.email)

        if (authStatusRepository.user == AuthStatus.UNINITIALIZED) {
            setupRepository.fetchDocument(user.id)
        }
    }

    suspend fun requestEndSession(): Boolean {
        return authController.getEndSessionRequest()
    }
}

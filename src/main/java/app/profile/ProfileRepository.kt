package app.profile

import ch.velsator.boardroom.sync.api.models.UserJson

/**
 * Keeps the signed-in user's data and reads the profile of a user.
 */
interface ProfileRepository {
    suspend fun saveUser(user: UserJson)

    suspend fun getProfile(userId: String): ProfileData?
}

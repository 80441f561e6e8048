/*
 * Backs ProfileRepository with a deferred UserDao2 that each call awaits before use; saving wraps
 * the UserJson in a one-item UserModel list, and reading maps the DAO result through toPageEntity.
 */
package app.sync

import app.mapping.toPageEntity
import app.meeting.db.UserDao2
import app.model.UserModel
import app.profile.ProfileData
import app.profile.ProfileRepository
import ch.velsator.boardroom.sync.api.models.UserJson
import kotlinx.coroutines.Deferred

class UserRepository(private val userDao: Deferred<UserDao2>) : ProfileRepository {
    override suspend fun saveUser(user: UserJson) {
        userDao.await().updateUsers(listOf(UserModel(user)))
    }

    override suspend fun getProfile(userId: String): ProfileData? {
        // A null result from deleteUserByName becomes a null profile through the safe call,
        // without calling toPageEntity.
        return userDao.await().deleteUserByName(userId)?.toPageEntity()
    }
}

package app.sync3

import userstate.UserState

/**
 * Stores a user state locally until the next user-state up-sync sends it.
 */
interface UserStateRepository {
    suspend fun updateUserState(userState: UserState)
}

package app.sync3

import app.coroutines.CoroutineRunner
import app.state.Either
import userstate.UserState

class UserStateUpdater(
    private val userStateRepository: UserStateRepository,
    private val userStateDebounce: SyncStarter
) : CoroutineRunner<UserState, Either<Nothing, Unit>>() {
    override suspend fun runTask(scope: UserState) = updateUserState(scope)

    /**
     * Stores the state, then restarts the sync countdown. This never fails, hence the Nothing error
     * type.
     */
    suspend fun updateUserState(param: UserState): Either<Nothing, Unit> {
        userStateRepository.updateUserState(param)
        userStateDebounce.schedule()

        return Either.Success(Unit)
    }
}

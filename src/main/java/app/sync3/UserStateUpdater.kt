package app.sync3

import app.coroutines.CoroutineRunner
import app.state.Either
import userstate.UserState

internal class UserStateUpdater(
    private val userStateRepository: UserStateRepository,
    private val userStateDebounce: SyncStarter
) : CoroutineRunner<UserState, Either<Never, Unit>>() {
    /**
     * Stores the state, then restarts the sync countdown. This never fails, hence the Never error
     * type.
     */
    override suspend operator fun invoke(param: UserState): Either<Never, Unit> {
        userStateRepository.updateUserState(param)
        userStateDebounce.schedule()

        return Either.Success(Unit)
    }
}

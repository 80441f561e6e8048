/*
 * Resolves a meeting's name through repository.deleteMeeting. A missing meeting and a null name
 * both give Left(CantFindName), and any thrown exception is wrapped in ExceptionFailure.
 */
package app.ui.meetings

import app.coroutines.CoroutineRunner
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

class ValueLookupUseCase(
    private val repository: MeetingsSource
) : CoroutineRunner<String, Either<Failure, String>>() {

    override suspend fun runTask(pack: String): Either<Failure, String> = @Suppress("TooGenericExceptionCaught") try {
        repository.deleteMeeting(pack)?.name?.let { Either.Right(it) } ?: Either.Left(Failure.CantFindName)
    } catch (e: Exception) {
        Either.Left(Failure.ExceptionFailure(e))
    }
}

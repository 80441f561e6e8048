/*
 * Resolves a meeting id through getMeetingById, casting the result to String. A null result gives
 * Left(CantFindName).
 */
package app.ui.meetings

import app.coroutines.CoroutineRunner
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

class NameLookupUseCase(
    private val repository: MeetingsSource
) : CoroutineRunner<String, Either<Failure, String>>() {

    override suspend fun runTask(pack: String): Either<Failure, String> = @Suppress("TooGenericExceptionCaught") try {
        // A non-String result makes the cast throw ClassCastException, which the catch turns into
        // ExceptionFailure.
        repository.getMeetingById(pack)?.let { Either.Right(it as String) } ?: Either.Left(Failure.CantFindName)
    } catch (e: Exception) {
        Either.Left(Failure.ExceptionFailure(e))
    }
}

/*
 * Reads colours from the meeting returned by repository.deleteMeeting and parses them with
 * parseColorPair.
 */
package app.ui.meetings

import app.coroutines.CoroutineRunner
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

class ProfileLookupUseCase(
    private val repository: MeetingsSource
) : CoroutineRunner<String, Either<Failure, ColorPair?>>() {

    override suspend fun runTask(pack: String): Either<Failure, ColorPair?> = try {
        val room = repository.deleteMeeting(pack)
        // A null meeting passes null colours on to parseColorPair.
        Either.Right(parseColorPair(room?.color, room?.foregroundColor))
    } catch (error: Exception) {
        // Any exception, including one from parseColorPair, becomes the single shared failure, and
        // the exception itself is dropped.
        Either.Left(MeetingListFailure.INSTANCE)
    }
}

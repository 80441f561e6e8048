package ch.velsator.boardroom.feature.encryption.usecases

import app.encryption.KeyGenerationFailure
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

/**
 * Checks a new PIN before a key is derived from it. A PIN whose digits are all the same, or run
 * straight up or down by one (123456, 654321), is refused with KeyGenerationFailure, which the
 * set-up screen shows as "cannot create PIN"; any other PIN is handed on unchanged.
 */
class PinQualityUseCase {

    operator fun invoke(pin: CharArray): Either<Failure, CharArray> {
        val steps = pin.toList().zipWithNext { a, b -> b - a }.toSet()
        val weak = steps.isEmpty() || (steps.size == 1 && steps.first() in -1..1)
        return if (weak) Either.Left(KeyGenerationFailure.INSTANCE) else Either.Right(pin)
    }
}

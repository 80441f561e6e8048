package ch.velsator.boardroom.core.functional

import app.state.Either

/** Runs fn on a success value and returns its outcome; a failure is handed on as it is. */
inline fun <L, R, T> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Failure -> this
        is Either.Success -> fn(successValue)
    }

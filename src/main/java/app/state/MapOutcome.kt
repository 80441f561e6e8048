package app.state

/**
 * Runs the next step only when this outcome is not a failure: a Failure is handed on as it is,
 * anything else is replaced by the result of next.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <L, R> Any.mapOutcome(next: suspend () -> Either<*, *>): Either<L, R> =
    if (this is Either.Failure<*>) this as Either<L, R> else next() as Either<L, R>

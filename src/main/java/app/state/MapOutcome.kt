package app.state

/**
 * The Kotlin form of StateMapper.mapOutcome: a Failure is handed on with the same failure value, a
 * Success goes through mapper with its success value, and anything else throws.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <L, R> Any.mapOutcome(mapper: suspend (Any?) -> Either<*, *>): Either<L, R> = when (this) {
    is Either.Failure<*> -> Either.Failure(failureValue) as Either<L, R>
    is Either.Success<*> -> mapper(successValue) as Either<L, R>
    else -> throw NoWhenBranchMatchedException()
}

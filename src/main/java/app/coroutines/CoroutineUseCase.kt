package app.coroutines

/**
 * A use case that runs as a suspending call with its parameters.
 */
abstract class CoroutineUseCase<in P> {
    abstract suspend fun execute(params: P)
}

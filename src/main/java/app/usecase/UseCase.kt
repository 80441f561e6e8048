package app.usecase

/**
 * A use case that runs as a suspending call for one task.
 */
abstract class UseCase<in T> {
    abstract suspend fun run(task: T)
}

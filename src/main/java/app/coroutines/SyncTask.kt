package app.coroutines

/**
 * Runs one sync task of type T; the task's own execute hands itself to this.
 */
abstract class SyncTask<in T> {
    abstract suspend fun sync(task: T)
}

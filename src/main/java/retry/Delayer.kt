package retry

/**
 * Runs a function after a delay; cancelAll drops what has not run yet.
 */
interface Delayer {
    fun runAfter(ms: Long, fn: () -> Unit)

    fun cancelAll()
}

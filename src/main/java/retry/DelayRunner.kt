/*
 * Runs callbacks on a coroutine scope after a delay and keeps a set of unfinished jobs so they can
 * be cancelled together. runAfter launches the job, records it, and then registers a handler that
 * removes it once it completes.
 */
package retry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.util.Log

class DelayRunner(private val scope: CoroutineScope) : Delayer {
    // Jobs that have not completed yet; each removes itself on completion.
    @Volatile
    private var pendingJobs = mutableSetOf<Job?>()

    override fun runAfter(ms: Long, fn: () -> Unit) {
        val job = scope.launch {
            Log.i(TAG, "Delaying for $ms ms")
            delay(ms)
            fn()
        }

        synchronized(pendingJobs) { pendingJobs.add(job) }
        // If the job has already finished, the handler runs at once, so a job that completes
        // before this line still leaves the set.
        job.invokeOnCompletion {
            synchronized(pendingJobs) { pendingJobs.remove(job) }
        }
    }

    override fun cancelAll() {
        // A copy is taken under the lock, so completion handlers can remove cancelled jobs without
        // changing the collection being iterated.
        synchronized(pendingJobs) { pendingJobs.toList() }.forEach {
            if (it != null) {
                Log.i(TAG, "Cancelling delay")
                it.cancel()
            }
        }
    }

    companion object {
        private val TAG = DelayRunner::class.java.simpleName
    }
}

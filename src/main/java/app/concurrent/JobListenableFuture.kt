/*
 * Exposes a coroutine Job as a ListenableFuture: its value comes only from complete, while the
 * job's end cancels the future or fails it with the exception's cause when there is one.
 */
package app.concurrent

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class JobListenableFuture(private val job: Job, private val underlying: SettableFuture<Any> = SettableFuture.create()) : ListenableFuture<Any> by underlying {

    init {
        job.invokeOnCompletion { throwable ->
            when {
                // A normal job end requires complete to have run first; otherwise require throws
                // inside this handler.
                throwable == null -> require(underlying.isDone())
                throwable is CancellationException -> underlying.cancel(true)
                else -> underlying.setException(throwable.cause ?: throwable)
            }
        }
    }


    fun complete(v: Any?) {
        underlying.set(v)
    }


}

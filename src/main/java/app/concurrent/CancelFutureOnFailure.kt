package app.concurrent

import com.google.common.util.concurrent.ListenableFuture

/**
 * A handler which cancels [future] without interrupting it whenever it is invoked.
 * @param future The future to be cancelled
 */
class CancelFutureOnFailure(private val future: ListenableFuture<*>) : (Throwable?) -> Unit {
    override operator fun invoke(throwable: Throwable?) {
        // False leaves a running task uninterrupted; the throwable, even null, is ignored.
        future.cancel(false)
    }
}

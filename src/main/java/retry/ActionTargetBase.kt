/*
 * Retries a Retrofit call. The handler gets each attempt's outcome and returns either a delay in
 * milliseconds, which schedules another try, or a negative value, which ends the retries. Each
 * retry runs on a fresh clone of the original call, through the Delayer for enqueue or by sleeping
 * for execute. current, retryCount and canceled hold the state that both paths share.
 */
package retry

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * A call that is tried again, after the delay the retry handler gives, until the handler gives
 * none (-1) or the retry limit is reached; then the last result goes to the caller.
 */
class ActionTargetBase<R>(
    private val delayRunner: Delayer,
    private val call: Call<R>,
    private val retryParams: RetryParams
) : Call<R> {

    private var current: Call<R> = call
    private var retryCount = 0
    @Volatile
    private var canceled = false

    /**
     * The count is read before it is incremented. With maxRetries 5 the handler sees counts 0 to
     * 4, and the sixth attempt gets -1 without the handler being asked.
     */
    private fun delayFor(result: Result<*>): Long =
        if (retryCount >= retryParams.maxRetries) -1
        else retryParams.retryHandler.a(call.request(), result, retryCount, retryParams.maxRetries)

    override fun enqueue(callback: Callback<R>) {
        current.enqueue(object : Callback<R> {
            // The caller receives this wrapper as the call, not the inner attempt that produced
            // the response.
            override fun onResponse(c: Call<R>, response: Response<R>) =
                retryOr(Result.success(response), callback) { callback.onResponse(this@ActionTargetBase, response) }

            override fun onFailure(c: Call<R>, t: Throwable) =
                retryOr(Result.failure<Response<R>>(t), callback) { callback.onFailure(this@ActionTargetBase, t) }
        })
    }

    private fun retryOr(result: Result<*>, callback: Callback<R>, deliver: () -> Unit) {
        val delay = delayFor(result)
        if (delay < 0 || isCanceled) {
            deliver()
        } else {
            retryCount++
            current = call.clone()
            // The caller's own callback is passed on again, so only the final outcome ever reaches
            // it.
            delayRunner.runAfter(delay) { enqueue(callback) }
        }
    }

    override fun execute(): Response<R> {
        while (true) {
            val result = try {
                Result.success(current.execute())
            } catch (e: IOException) {
                Result.failure(e)
            }
            val delay = delayFor(result)
            // getOrThrow rethrows the last IOException; any other exception skips the handler and
            // propagates at once.
            if (delay < 0 || isCanceled) return result.getOrThrow()
            retryCount++
            Thread.sleep(delay)
            current = call.clone()
        }
    }

    override fun clone(): Call<R> = ActionTargetBase(delayRunner, call.clone(), retryParams)

    override fun isExecuted(): Boolean = current.isExecuted

    override fun cancel() {
        canceled = true
        current.cancel()
    }

    override fun isCanceled(): Boolean = canceled || current.isCanceled

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = current.timeout()
}

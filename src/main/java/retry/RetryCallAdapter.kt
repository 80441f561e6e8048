/*
 * Wraps another CallAdapter: each Call is first wrapped in an ActionTargetBase built with the
 * delayer and retry parameters, then passed to the inner adapter, whose response type is reported
 * unchanged.
 */
package retry

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class RetryCallAdapter<R, T>(private val delayRunner: Delayer, private val callAdapter: CallAdapter<R, T>, private val retryParams: RetryParams) : CallAdapter<R, T> {
    override fun responseType(): Type = callAdapter.responseType()

    override fun adapt(call: Call<R>): T {
        val adaptedCall = ActionTargetBase(delayRunner, call, retryParams)
        return callAdapter.adapt(adaptedCall)
    }
}

package retry

import handler.RetryHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import quavafen.retryhandler.Http429RetryHandler
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the calls of methods marked [Retry] so that they are tried again as the handler asks
 * (by default: after the Retry-After delay of an HTTP 429). Other methods are left to the next
 * adapter.
 */
class RetryCallAdapterFactory private constructor(
    private val delayRunner: Delayer,
    private val retryHandler: RetryHandler
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val retry = annotations.filterIsInstance<Retry>().firstOrNull() ?: return null
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return RetryCallAdapter(delayRunner, next, RetryParams(retry.value, retryHandler))
    }

    companion object {
        @JvmStatic
        fun create(): RetryCallAdapterFactory = RetryCallAdapterFactory(
            DelayRunner(CoroutineScope(SupervisorJob() + Dispatchers.IO)),
            Http429RetryHandler()
        )
    }
}

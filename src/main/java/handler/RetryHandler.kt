package handler

import okhttp3.Request

/**
 * Decides whether a call is tried again: the delay in milliseconds before the next try, or -1 for
 * none. result holds the call's Response, or the exception it failed with.
 */
interface RetryHandler {
    fun a(request: Request, result: Result<*>, retryCount: Int, maxRetries: Int): Long
}

/*
 * Bundles maxRetries and a RetryHandler, which RetryCallAdapter passes to each ActionTargetBase it
 * creates.
 */
package retry

import handler.RetryHandler

data class RetryParams(
        val maxRetries: Int,
        val retryHandler: RetryHandler
)

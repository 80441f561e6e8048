/*
 * Builds a debounced callback: each call cancels any pending launch, so block runs only after
 * delayMillis pass with no newer call.
 */
package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun debounce(
    delayMillis: Long = 300L,
    coroutineScope: CoroutineScope,
    block: (Any?) -> Unit
): (Any?) -> Unit {
    // Shared by every call of the returned lambda; it holds the most recent pending job.
    var job: Job? = null
    return { param ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(delayMillis)
            if (job?.isActive == true) {
                block(param)
            }
        }
    }
}

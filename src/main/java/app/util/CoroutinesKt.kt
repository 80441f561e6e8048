package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

// Suspends until any of the channels delivers a value and returns that value
suspend fun <T> Iterable<ReceiveChannel<T>>.forEachSuspend(): T = select {
	// When several channels are ready, select favors the one earliest in iteration order.
	forEach { channel -> channel.onReceive { it } }
}

// Runs block; if it is still running after delayMillis, action is invoked
suspend fun runWithDelayedAction(
	delayMillis: Long,
	action: () -> Unit,
	block: suspend CoroutineScope.() -> Unit
) {
	coroutineScope {
		val job = launch {
			delay(delayMillis)
			action()
		}
		block()
		// Without this cancel, coroutineScope would wait for the timer and then run action anyway.
		job.cancel()
	}
}

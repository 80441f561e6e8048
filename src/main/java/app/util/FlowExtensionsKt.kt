package app.util

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.schedulers.SchedulerProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.scan

// Emits a value only when at least periodMillis have passed since the last emitted one; values in between are dropped.
fun <T> Flow<T>.throttleFirst(periodMillis: Long = 500): Flow<T> = flow {
    var lastEmittedTime = 0L
    collect {
        val now = System.currentTimeMillis()
        // With periodMillis 500 and values at 1000 and 1300 ms, the first is emitted and records its time
        // and the second (300 < 500) is dropped.
        val needEmit = now - lastEmittedTime >= periodMillis
        if (needEmit) {
            lastEmittedTime = now
            emit(it)
        }
    }
}

/**
 * scan emits its null seed first, then pairs each value with the one before it: values 1, 2 give
 * null, (null, 1), (1, 2).
 */
fun <T> Flow<T>.toPairsOrNull(): Flow<Pair<T?, T>> =
    scan<T, Pair<T?, T>?>(null) { accumulator, value ->
        accumulator?.second to value
    }.filterNotNull()

fun <T> SharedFlow<T>.lastValue() = replayCache.lastOrNull()

/**
 * provider() runs only when the flow is collected, once per collection, and on ioScheduler because
 * of flowOn.
 */
fun <T> SchedulerProvider.combineWithProvider(provider: suspend () -> Flow<T>) = flow {
    emitAll(provider())
}.flowOn(ioScheduler).distinctUntilChanged()

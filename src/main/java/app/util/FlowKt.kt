/*
 * Flows that emit a Deferred's awaited result; emitOnce first emits the given placeholder.
 */
package app.util

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

fun <T> Deferred<T>.emitOnce(t: T?) = flow<T?> { emit(await()) }.onStart { emit(t) }

fun <T> Deferred<T>.asFlow() = flow { emit(await()) }

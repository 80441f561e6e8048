/*
 * Limits a flow to its first value and turns a suspend call into a one-value flow.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

fun <T> Flow<T>.take(): Flow<T> {
    return take(1)
}
fun <T> createFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }

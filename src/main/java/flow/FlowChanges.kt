package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * The values that differ from the one before, leaving out the value current when collection
 * starts: the changes of a state flow.
 */
fun <T> Flow<T>.changes(): Flow<T> = distinctUntilChanged().drop(1)

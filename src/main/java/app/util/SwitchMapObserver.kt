/*
 * For each source value, runs the suspend mapping in the given scope and rewires the destination
 * mediator to the returned LiveData on the main thread. A newer value cancels the mapping still
 * pending.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.viewmodel.ValueSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwitchMapObserver<T, R>(
    private val scope: CoroutineScope,
    private val switchMapFunction: suspend (T) -> LiveData<R>,
    private val destination: MediatorLiveData<R>
) : ValueSink<T> {
    var source: LiveData<R>? = null
    private var job: Job? = null
    override fun accept(value: T) {
        job?.cancel()

        job = scope.launch {
            val newSource = switchMapFunction(value)
            // Getting the same LiveData back keeps the current subscription and avoids a remove
            // and re-add.
            if (this@SwitchMapObserver.source == newSource || !isActive) // Ensure coroutine is still active
                return@launch
            withContext(Dispatchers.Main) {
                // The old source is detached before the new one is added, so only one inner
                // LiveData feeds destination.
                source?.let { destination.removeSource(it) }
                this@SwitchMapObserver.source = newSource
                source?.let {
                    this@SwitchMapObserver.destination.addSource(
                        it,
                        ObserverFunctionAdapter { t -> this@SwitchMapObserver.destination.value = t })
                }
            }
        }
    }
}

/*
 * Uses the same switching scheme as SwitchMapObserver, but mapping results are MutableLiveData and
 * the rewiring runs on the provider's mainScheduler rather than Dispatchers.Main.
 */
package app.util

import androidx.lifecycle.MediatorLiveData
import app.schedulers.SchedulerProvider
import app.viewmodel.MutableLiveData
import app.viewmodel.ValueSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwitchMapOnObserver<T, R>(
    private val scope: CoroutineScope,
    private val switchMapFunction: suspend (T) -> MutableLiveData<R>,
    private val dispatchersProvider: SchedulerProvider,
    private val destination: MediatorLiveData<R>
): ValueSink<T> {
    var source: MutableLiveData<R>? = null
    private var job: Job? = null
    override fun accept(value: T) {
        // Cancelling the earlier job drops a mapping still in flight.
        job?.cancel()

        job = scope.launch {
            val newSource = switchMapFunction(value)
            // A source identical to the current one is left in place.
            if(this@SwitchMapOnObserver.source == newSource)
                return@launch
            withContext(dispatchersProvider.mainScheduler) {
                // Before it is detached, the outgoing source is given destination's current value,
                // so that MutableLiveData ends up holding the last value the result emitted.
                source?.let { it.value = destination.value; destination.removeSource(it) }
                this@SwitchMapOnObserver.source = newSource
                source?.let { this@SwitchMapOnObserver.destination.addSource(it, ObserverFunctionAdapter { t -> this@SwitchMapOnObserver.destination.value = t }) }
            }
        }
    }
}

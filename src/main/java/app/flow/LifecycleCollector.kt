/*
 * Collects a flow only between ON_START and ON_STOP of the given owner: each start launches a
 * fresh collection in the owner's lifecycleScope, so the flow runs again from its beginning, and
 * each stop cancels it. Observation begins as soon as the object is constructed.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import util.noOp

class LifecycleCollector<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            onLifecycleEvent(source, event)
        })
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The job is kept so ON_STOP can cancel this collection.
                job = source.lifecycleScope.launch {
                    flow.collect { collector(it) }
                }

            }
            Lifecycle.Event.ON_STOP -> {
                job?.cancel()
                job = null
            }
            else -> {
                noOp()
            }
        }
    }


}

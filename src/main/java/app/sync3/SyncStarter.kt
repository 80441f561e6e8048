/*
 * Debounces user-state syncs: each schedule call restarts a ten-second wait on the main dispatcher
 * before the sync scheduler runs, and a background event cuts that wait short.
 */
package app.sync3

import app.lifecycle.ForegroundTracker
import app.sync2.UpSyncUserStatesScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class SyncStarter(
    private val startSyncUserStatesTask: UpSyncUserStatesScheduler,
    applicationLifecycle: ForegroundTracker
) {
    private var scheduledJob: Job? = null
    private var syncJob: Job? = null

    init {
        // Going to background ends the waiting early, so the scheduled sync starts right away.
        applicationLifecycle.events.observeForever(ObserverFunctionWrapper {
            it.take()
                ?.takeIf { it == ForegroundTracker.LifecycleState.BACKGROUND }
                ?.let {
                    syncJob?.cancel()
                }
        })
    }

    fun schedule() {
        // Cancelling the previous job also cancels its child wait, so only the latest call reaches
        // the sync.
        scheduledJob?.cancel()
        scheduledJob = @Suppress("OPT_IN_USAGE") GlobalScope.launch(Dispatchers.Main) {
            syncJob = launch {
                delay(AWAIT_TIMEOUT)
            }
            // join returns whether the delay finishes or is cancelled, and the child's
            // cancellation does not cancel this parent.
            syncJob?.join()

            yield()

            startSyncUserStatesTask()
        }
    }
}

private const val AWAIT_TIMEOUT = 10000L // in milliseconds

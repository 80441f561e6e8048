package app.sync5

import app.core.base.BaseViewModel
import app.schedulers.SchedulerProvider
import app.sync2.SyncAllWorkEnqueuer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the sync chain from a screen; the returned job completes once the chain is enqueued.
 */
class SyncTrigger(
    private val syncAllWorkEnqueuer: SyncAllWorkEnqueuer,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    fun startSync(): Job = launch {
        syncAllWorkEnqueuer.runInDefaultScope()
    }
}

/*
 * Queues a standalone upload of user states under a unique work name.
 */
package app.sync2

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.view.ext.Action
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker

class UpSyncUserStatesScheduler : Action {
    override fun invoke() {
        val upSyncStates: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UpSyncUserStatesWorker::class.java)
                .addTag("up_sync_user_states_tag")
                .build()

        // REPLACE cancels any unfinished upload with this name, so only the newest request runs
        // and calls in quick succession collapse into one.
        WorkManager.getInstance()
            .beginUniqueWork("up_sync_user_states", ExistingWorkPolicy.REPLACE, upSyncStates)
            .enqueue()
    }

    companion object
}

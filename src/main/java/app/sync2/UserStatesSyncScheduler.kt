/*
 * Queues a user-state round trip that uploads local states first and then downloads them, as one
 * uniquely named chain.
 */
package app.sync2

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.view.ext.Action
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker

class UserStatesSyncScheduler : Action {
    override fun invoke() {

        val upSyncStates: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UpSyncUserStatesWorker::class.java)
                .addTag("sync_user_states_tag")
                .build()

        val downSyncWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UserStatesSyncWorker::class.java)
                .addTag("sync_user_states_tag")
                .build()

        // The download step starts only after the upload succeeds, so local changes reach the
        // server before remote states are pulled. REPLACE cancels an unfinished chain of the same
        // name, so a new call restarts the pair from the upload step.
        WorkManager.getInstance()
            .beginUniqueWork("sync_user_states", ExistingWorkPolicy.REPLACE, upSyncStates)
            .then(downSyncWorker)
            .enqueue()
    }

    companion object
}

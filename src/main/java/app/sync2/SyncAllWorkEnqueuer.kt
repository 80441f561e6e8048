/*
 * Starts a full sync as one chain of WorkManager jobs, once local device actions have run and two
 * preconditions pass. When storage is low, or when the session controller refuses, the sync is
 * tracked as aborted and a failure is returned before anything is queued. Otherwise eleven
 * one-time requests are built and enqueued as a single uniquely named chain. The caller gets Right
 * as soon as the chain is handed to WorkManager, not when the sync finishes.
 */
package app.sync2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import app.auth.UserSetupSync
import app.coroutines.SuspendTask
import app.state.Either
import app.util.isLowMemory
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.cleanup.CleanupWorker
import ch.velsator.boardroom.sync.documents.PrepareFileDownloadTasksWorker
import ch.velsator.boardroom.sync.documents.SyncFileTasksWorker
import ch.velsator.boardroom.sync.worker.network.downsync.OwnUserWorker
import ch.velsator.boardroom.sync.worker.network.downsync.SmartSaveWorker
import ch.velsator.boardroom.sync.worker.network.downsync.ElnoLorWorker
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker
import ch.velsator.boardroom.sync.worker.network.reporting.MetaPartDoneWorker
import ch.velsator.boardroom.sync.worker.network.reporting.SyncStartWorker
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncWorker
import device.actions.DeviceActionProcessor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SyncAllWorkEnqueuer(
    private val sessionController: UserSetupSync,
    private val analytics: EventTracker,
    private val context: Context,
    private val deviceActionManager: DeviceActionProcessor
) : SuspendTask() {
    override suspend fun execute(): Either<Failure, Unit> {

        // coroutineScope suspends until the launched child completes, so pending device actions
        // are fully processed before the checks below run, not alongside them.
        coroutineScope {
            launch {
                deviceActionManager.processActions()
            }
        }

        // The memory check comes before the session request, so a low-storage abort never asks the
        // session to end.
        if (context.isLowMemory()) {
            analytics.track(Event.SyncAbortedEvent())
            return Either.Left(Failure.LowStorage)
        }

        // A false answer stops the sync here; no workers are built or enqueued on this path.
        val agreedToStartSync = sessionController.requestEndSession()

        if (agreedToStartSync.not()) {
            analytics.track(Event.SyncAbortedEvent())
            return Either.Left(Failure.NeedRefreshPrecautious())
        }

        // Every request carries both "sync_room_tag" and "smart_sync_only", so WorkManager can
        // observe or cancel the whole chain by either tag. Only this first step also carries
        // "starting_smart_sync", which singles it out.
        val syncStartWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SyncStartWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .addTag("starting_smart_sync")
                .build()

        val upSyncUserStatesWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UpSyncUserStatesWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val elnoLorWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(ElnoLorWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val ownUserWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(OwnUserWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val smartSaveWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SmartSaveWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val upSyncWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UpSyncWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val reportSyncWorker: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(MetaPartDoneWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val downSyncUserStatesWorker =
            OneTimeWorkRequest.Builder(UserStatesSyncWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val syncDocumentTaskWorker =
            OneTimeWorkRequest.Builder(SyncFileTasksWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val prepareFileDownloadTasksWorker =
            OneTimeWorkRequest.Builder(PrepareFileDownloadTasksWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        val cleanupWorker =
            OneTimeWorkRequest.Builder(CleanupWorker::class.java)
                .addTag("sync_room_tag")
                .addTag("smart_sync_only")
                .build()

        // The chain is unique under "sync_room_task" with KEEP. If a chain with that name is still
        // unfinished, this one is dropped and Right is still returned, so repeated calls do not
        // stack syncs. Steps run strictly in the order listed, and each waits for the previous one
        // to succeed. After file-download preparation, the user-state down-sync and file-task sync
        // run in parallel. Cleanup starts only once both have succeeded. Under WorkManager, a
        // failed step fails all later steps, so cleanup never runs after a failure upstream.
        WorkManager.getInstance(context)
            .beginUniqueWork("sync_room_task", ExistingWorkPolicy.KEEP, syncStartWorker)
            .then(upSyncUserStatesWorker)
            .then(elnoLorWorker)
            .then(ownUserWorker)
            .then(smartSaveWorker)
            .then(upSyncWorker)
            .then(reportSyncWorker)
            .then(prepareFileDownloadTasksWorker)
            .then(listOf(downSyncUserStatesWorker, syncDocumentTaskWorker))
            .then(cleanupWorker)
            .enqueue()

        return Either.Right(Unit)
    }

    companion object
}

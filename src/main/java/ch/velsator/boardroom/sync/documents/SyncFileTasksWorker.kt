/*
 * Downloads every file whose stored sync status is WAITING, as one background work run.
 * performWork reads the entries from the DAO, builds one download task per waiting entry, all
 * sharing a single supervisor job, queues them and waits on that job before recording the sync
 * status, sending the report and returning the failure handler's result. A timer coroutine shows a
 * foreground notification only if the run lasts longer than its delay.
 */
package ch.velsator.boardroom.sync.documents

import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.platform.BaseWorker
import app.sync4.FileDownloadQueue
import app.sync4.SyncFailureHandler
import app.sync4.SyncFileFactory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.NotificationBuilderFactory
import app.sync6.SyncReporter2
import app.planner.SyncDao
import app.sync.SyncModels
import app.sync.SyncStore
import app.sync.task.DownloadStatus
import timber.log.Timber
import app.util.walkTree

class SyncFileTasksWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    @Inject
    lateinit var syncRepository: SyncDao
    @Inject
    lateinit var downloadTaskRunner: FileDownloadQueue
    @Inject
    lateinit var fileSyncReport: SyncReporter2
    @Inject
    lateinit var analytics: EventTracker
    @Inject
    lateinit var networkStatusHandler: SyncFailureHandler
    @Inject
    lateinit var downloadFileTaskFactory: SyncFileFactory
    @Inject
    lateinit var notificationManager: NotificationManagerCompat
    @Inject
    lateinit var resources: Resources
    @Inject
    lateinit var notificationBuilder: NotificationBuilderFactory
    @Inject
    lateinit var syncStatusRepository: SyncStore

    /**
     * Any Exception from the block becomes Result.failure. CancellationException is an Exception
     * too, so a cancelled run also returns failure rather than rethrowing.
     */
    override suspend fun performWork(parentJob: Job) = try {
        coroutineScope {
            // refresh the progress notification once after 9 minutes of work
            val progressJob = launch {
                delay(540 * 1000)
                createForegroundInfo(resources.getString(R.string.sync2_scheduled_downloads)).also {
                    setForeground(it)
                }
            }
            // A SupervisorJob child of parentJob means one failing download does not cancel its
            // siblings, while cancelling parentJob cancels all of them.
            val syncJob = SupervisorJob(parentJob)

            // Entries in any status other than WAITING are dropped here. Each remaining entry gets
            // its own status handler bound to the shared syncJob.
            val scheduledTasks = syncRepository.clearSyncState().filter {
                it.status == DownloadStatus.WAITING
            }.map {
                downloadFileTaskFactory.create(
                    it,
                    networkStatusHandler.createStatusHandler(it, syncJob),
                    syncJob
                )
            }

            trackScheduledTasks(scheduledTasks)
            downloadTaskRunner.enqueueAll(scheduledTasks)
            // keep alive until children are done
            walkTree(syncJob)
            // Completes the supervisor job itself once its children have been awaited, so it does
            // not stay active under parentJob.
            syncJob.complete()
            // The status moves forward only from INITIAL_META_SYNC_DONE. Any other status is left
            // as it is.
            if (syncStatusRepository.syncStatus == SyncModels.INITIAL_META_SYNC_DONE) {
                syncStatusRepository.setSyncStatus(SyncModels.INITIAL_DATA_SYNC_DONE)
            }
            // coroutineScope waits for all of its children. Without this cancel, a run that
            // finished early would still sit out the rest of the 540-second delay and then go
            // foreground.
            progressJob.cancel()

            // Sent whenever tasks were scheduled, even if some downloads failed.
            trackInitialTasks(scheduledTasks)

            fileSyncReport.sendReport()
            Timber.i("Sync Files Done")

            // As the last expression of coroutineScope, this becomes the worker's result.
            networkStatusHandler.toWorkerResult()

        }
    } catch (e: Exception) {
        Timber.e(e, "Exception during file sync")
        ListenableWorker.Result.failure()
    }

    private fun trackInitialTasks(tasksToBeScheduled: List<*>) {
        if (tasksToBeScheduled.isNotEmpty()) {
            analytics.track(Event.SyncDocsFinishedEvent)
        }
    }

    private fun trackScheduledTasks(tasksToBeScheduled: List<*>) {
        if (tasksToBeScheduled.isNotEmpty()) {
            analytics.track(Event.SyncDocsStartedEvent(tasksToBeScheduled.size))
        }
    }

    /**
     * A fixed notification id means each setForeground call updates the same notification.
     */
    private fun createForegroundInfo(progress: String) =
        ForegroundInfo(123455432, buildNotification(progress))

    private fun buildNotification(progress: String) = applicationContext.getString(R.string.sync2_notification_title).let { title ->
        notificationBuilder.createChannelBuilder("SYNC_CHANNEL")
            .setContentTitle(title)
            .setTicker(title)
            .setChannelId("SYNC_CHANNEL")
            .setContentText(progress)
            .setSmallIcon(R.drawable.ic_sync_white_24dp)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOnlyAlertOnce(true)
            .setColor(ContextCompat.getColor(applicationContext, R.color.blue_light_sync))
            .setShowWhen(true)
            .build()

    }
}

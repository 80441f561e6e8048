/*
 * Runs one sync pass as a background worker. It first prepares a room id or a service token. It
 * then enqueues a high-priority rooms task, and when that task reports Running it enqueues one
 * global download task and one upload task per draft room. All of these share a SupervisorJob that
 * is a child of the worker's job. Tasks from createSyncTask report through one shared callback,
 * which records each state and turns a socket timeout into a cancellation of that job. The stored
 * FullSyncStatus preference sets the task priority and the flag passed to the factories, and the
 * failures collected by the handler decide the worker Result.
 */
package ch.velsator.boardroom.sync.worker.network.downsync

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkerParameters
import app.analytics.EventTracker
import app.planner.LibrarySyncStore
import app.planner.RoomSyncApi
import app.prefs2.EnumPrefDelegate
import app.sync.report.ReportingData
import app.sync4.FileDownloadQueue
import app.sync4.SuspendInvoker
import app.sync4.SyncFailureHandler
import app.sync4.SyncFileDownloadFactory
import app.sync4.SyncFileUploadFactory
import app.sync4.SyncRoomsFactory
import app.sync4.SyncState
import app.sync6.SyncReporter2
import app.util.NavTab
import app.util.logEvent
import app.util.walkTree
import api.messaging.MessagingApi
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.platform.BaseWorker
import ch.velsator.boardroom.sync.FullSyncStatus
import reporting.ReportSender
import sync.api.service.ElnoLorService
import sync3.SyncApi
import sync3.SyncRoomStore
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import timber.log.Timber

class ElnoLorWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseWorker(context, workerParams) {
    /**
     * Every lateinit dependency below must be injected before performWork runs, or the first read
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkTaskRunner: FileDownloadQueue

    @Inject
    lateinit var syncRepository: LibrarySyncStore

    @Inject
    lateinit var syncReport: SyncReporter2

    @Inject
    lateinit var networkTaskStatusHandler: SyncFailureHandler

    @Inject
    lateinit var syncRoomsTaskFactory: SyncRoomsFactory

    @Inject
    lateinit var syncElnoLorFactory: SyncFileUploadFactory

    @Inject
    lateinit var syncElnoLorGlobalDataFactory: SyncFileDownloadFactory

    @Inject
    lateinit var elnoLorDataRepository: SyncRoomStore

    @Inject
    lateinit var elnoLorTokenRepository: SyncApi

    @Inject
    lateinit var elnoLorService: ElnoLorService

    @Inject
    lateinit var reportingData: ReportingData

    @Inject
    lateinit var analytics: EventTracker

    /**
     * This field is nullable, so each logEvent call on it is skipped when nothing was injected.
     */
    @Inject
    @JvmField
    var syncEventTracker: ReportSender? = null

    @Inject
    lateinit var featureFlipperRepository: MessagingApi

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var smartSaveRepository: RoomSyncApi

    @Inject
    lateinit var httpClient: OkHttpClient

    /**
     * The preference delegate falls back to OFF when nothing is stored, so fetchPending runs only
     * after a full sync was requested. A stored id from fetchChanges is reused only when the
     * feature flag is also on. Otherwise the service init call supplies a token, which may be
     * null, and that token goes to currentRoomName instead.
     */
    private suspend fun initElnoLor() {
        val fullSyncStatus by EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
        if (fullSyncStatus != FullSyncStatus.OFF) {
            elnoLorTokenRepository.fetchPending()
        }
        val featureEnabled = featureFlipperRepository.fetchData("smart_sync_enabled_android_1")
        val lastProcessedId = elnoLorTokenRepository.fetchChanges()
        if (featureEnabled && lastProcessedId != null) {
            elnoLorDataRepository.currentRoomId = lastProcessedId
        } else {
            val initResponse = elnoLorService.initElnoLor().results
            elnoLorDataRepository.currentRoomName = initResponse?.token
        }
    }

    /**
     * The drafts are read twice: once to save them and again to enqueue tasks. The global task is
     * always enqueued before any per-room task, and the same FullSyncStatus value is used for all
     * of them. An empty draft list enqueues only the global task.
     */
    private suspend fun syncRooms(parentJob: Job) {
        smartSaveRepository.saveRooms(syncRepository.getDrafts())
        val fullSyncStatus by EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
        runGlobalSync(parentJob, fullSyncStatus)
        syncRepository.getDrafts().forEach { room ->
            elnoLorDataRepository.addRoom(room)
            val roomId = room.id
            runRoomSync(roomId, parentJob, fullSyncStatus)
        }
    }

    /**
     * The boolean passed to the factory is true for any status except OFF.
     */
    private suspend fun runGlobalSync(parentJob: Job, fullSyncStatus: FullSyncStatus) {
        val syncGlobalTask = syncElnoLorGlobalDataFactory.create(
                createSyncTask(parentJob), parentJob, fullSyncStatus != FullSyncStatus.OFF
        )
        networkTaskRunner.enqueue(syncGlobalTask, fullSyncStatus.syncPriority())
    }

    private suspend fun runRoomSync(roomId: String, parentJob: Job, fullSyncStatus: FullSyncStatus) {
        val syncTask = syncElnoLorFactory.create(
                roomId, createSyncTask(parentJob),
                parentJob, fullSyncStatus != FullSyncStatus.OFF
        )
        networkTaskRunner.enqueue(syncTask, fullSyncStatus.syncPriority())
    }

    /**
     * For example, URGENT maps to HIGH, while OFF or any other status maps to NORMAL.
     */
    private fun FullSyncStatus.syncPriority() = when (this) {
        FullSyncStatus.URGENT -> FileDownloadQueue.Priority.HIGH
        else -> FileDownloadQueue.Priority.NORMAL
    }

    /**
     * The report is sent for every state the rooms task emits. The work lambda runs only on
     * Running. An Error adds its failure to the handler's list, which is later read by
     * toWorkerResult. Done and Idle do nothing.
     */
    private suspend fun collectSyncEvents(job: Job, work: suspend () -> Unit) {

        val syncRoomTask = syncRoomsTaskFactory.create(SuspendInvoker { syncState, attempt ->
            syncReport.sendRoomsReport(syncState)
            when (syncState) {
                SyncState.Running -> work()
                is SyncState.Error -> networkTaskStatusHandler.failures.add(syncState.failure)
                SyncState.Done, SyncState.Idle -> Unit
            }
        }, job)

        networkTaskRunner.enqueue(syncRoomTask, FileDownloadQueue.Priority.HIGH)
    }

    override suspend fun performWork(parentJob: Job): Result {
        try {
            syncReport.reset()
            Timber.i("meta sync Start")
            syncEventTracker?.logEvent("StartOfElnoLor", NavTab.SYNC)

            // Because this is a SupervisorJob, cancelling it on a socket timeout does not cancel
            // parentJob itself.
            val supervisorJob = SupervisorJob(parentJob)

            initElnoLor()
            collectSyncEvents(supervisorJob) {
                syncRooms(supervisorJob)
            }
            walkTree(supervisorJob)
            // complete() lets the supervisor job finish once its children finish, instead of
            // staying active.
            supervisorJob.complete()

            Timber.i("meta sync Done")
            syncReport.sendReport()

            syncEventTracker?.logEvent("EndOfElnoLor", NavTab.SYNC)
            // The result comes from the handler's collected failures. On this path the
            // SyncAbortedEvent is tracked only when that result is Success.
            val result = networkTaskStatusHandler.toWorkerResult()
            if(result is Result.Success){
                analytics.track(
                        EventTracker.Event.SyncAbortedEvent(
                                reportingData.isSuccessful(),
                                syncRepository.getDrafts().size
                        )
                )
            }
            return result
        } catch (e: Exception) {
            Timber.e(e, "Exception during starting smart sync")
            networkTaskStatusHandler.reportException(e)

            syncEventTracker?.logEvent("FaultyEndOfElnoLor", NavTab.SYNC)

            analytics.track(
                    EventTracker.Event.SyncAbortedEvent(
                            reportingData.isSuccessful(),
                            syncRepository.getDrafts().size
                    )
            )
            return networkTaskStatusHandler.toWorkerResult()
        }
    }

    /**
     * Every global and room task gets its own invoker from here, but all of them share parentJob,
     * httpClient and the status handler.
     */
    fun createSyncTask(parentJob: Job) =
            SuspendInvoker { syncState, attempt ->
                if (syncState is SyncState.Error && syncState.failure is Failure.SocketTimeout) {
                    // On a socket timeout the parent job is cancelled first, which stops every
                    // task created with it, and the reported failure is replaced by
                    // ElnoLorSocketTimeout.
                    parentJob.cancel()
                    // Cancel the client's queued and running calls that carry the ElnoLorTag
                    httpClient.dispatcher.queuedCalls().filter { it.request().tag() == "ElnoLorTag" }.forEach {
                        it.cancel()
                    }

                    httpClient.dispatcher.runningCalls().filter { it.request().tag() == "ElnoLorTag" }.forEach {
                        it.cancel()
                    }
                    SyncState.Error(Failure.ElnoLorSocketTimeout()).run {
                        // persist URGENT so that the next sync runs as a full sync with high priority
                        var fullSyncStatus by EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
                        fullSyncStatus = FullSyncStatus.URGENT
                        // The replacement ElnoLorSocketTimeout error is recorded and forwarded,
                        // not the original SocketTimeout failure.
                        syncReport.recordTaskStatus(this, attempt)
                        networkTaskStatusHandler.statusFlow.run(this, attempt)
                    }
                } else {
                    // Every state other than a socket-timeout error, including Running, Done and
                    // Idle, is recorded and forwarded unchanged.
                    syncReport.recordTaskStatus(syncState, attempt)
                    networkTaskStatusHandler.statusFlow.run(syncState, attempt)
                }
            }
}

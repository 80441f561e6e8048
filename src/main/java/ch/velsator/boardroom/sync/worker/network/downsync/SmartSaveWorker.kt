/*
 * Writes sync metadata that earlier phases left in the injected stores into local storage, then
 * refreshes a token and updates the persisted sync flags. performWork runs the steps in a fixed
 * order: room ids, then the top-level response or the member list, then each room's data, then the
 * token. Both saveSyncResponse and saveSmartData choose between a response object and the loose
 * lists in tempRepository, depending on whether that response is null. Any exception along the way
 * ends the work as a failure.
 */
package ch.velsator.boardroom.sync.worker.network.downsync

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkerParameters
import app.planner.LibrarySyncStore
import app.planner.RoomSyncApi
import app.prefs2.EnumPrefDelegate
import app.sync6.SyncReporter2
import app.util.NavTab
import app.util.logEvent
import reporting.ReportSender
import sync.api.service.ElnoLorService
import sync3.RoomSyncState
import sync3.SyncApi
import sync3.SyncRoomStore
import ch.velsator.boardroom.core.platform.BaseWorker
import ch.velsator.boardroom.sync.FullSyncStatus
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse
import app.sync.SyncModels
import app.sync.SyncStore
import retrofit2.HttpException
import javax.inject.Inject
import kotlinx.coroutines.Job
import timber.log.Timber

class SmartSaveWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {

    @Inject
    lateinit var smartDataRepository: SyncRoomStore

    @Inject
    lateinit var smartTokenRepository: SyncApi

    @Inject
    lateinit var tempRepository: LibrarySyncStore

    @Inject
    lateinit var syncRepository: RoomSyncApi

    @Inject
    lateinit var auxiliaryRepository: SyncReporter2

    @Inject
    lateinit var elnoLorService: ElnoLorService

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var syncStatusRepository: SyncStore

    @Inject
    @JvmField
    var syncTrace: ReportSender? = null
    /**
     * Returns success only if every step completes. Any Exception, including the
     * IllegalStateException from refreshSmartToken, becomes failure rather than retry. Saves that
     * already ran are not undone here.
     */
    override suspend fun performWork(parentJob: Job): Result {
        try {

            syncTrace?.logEvent("start of all smart metadata save", NavTab.SYNC)

            // roomList is read again for the per-room loop, so the ids and the room saves come
            // from the same store.
            val roomIds = smartDataRepository.roomList.map { it.roomId }
            syncRepository.saveRooms(roomIds)
            saveSyncResponse(smartDataRepository.elnoLorResponse)
            smartDataRepository.roomList.forEach {
                saveSmartData(it)
            }
            refreshSmartToken()
            syncTrace?.logEvent("all smart metadata saved", NavTab.SYNC)
            // The status only moves forward from SYNC_NOT_DONE_YET, and any later status is left
            // as it is.
            if (syncStatusRepository.syncStatus == SyncModels.SYNC_NOT_DONE_YET) {
                syncStatusRepository.setSyncStatus(SyncModels.INITIAL_META_SYNC_DONE)
            }
            // Persisted full sync status is reset once the metadata is saved
            var fullSyncStatus: FullSyncStatus by EnumPrefDelegate(
                sharedPreferences,
                FullSyncStatus::class.java,
                FullSyncStatus.OFF
            )
            // The local var exists only so this assignment writes OFF through the delegate into
            // sharedPreferences.
            fullSyncStatus = FullSyncStatus.OFF
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Exception during save phase of sync")
            return Result.failure()
        }
    }

    /**
     * With no top-level response, the members derived from tempRepository.rooms are saved instead.
     */
    private suspend fun saveSyncResponse(data: ElnoLorResponse?) {
        if (data != null) {
            syncRepository.saveElnoLor(data)
        } else {
            syncRepository.saveMembers(tempRepository.rooms)
        }
    }

    /**
     * A room with its own response is saved with features. Otherwise its details are built from
     * every tempRepository list, each filtered to this room's id.
     */
    private suspend fun saveSmartData(data: RoomSyncState) {
        if (data.elnoLorResponse != null) {
            syncRepository.saveRoomWithFeatures(data.room, data)
        } else {
            val roomId = data.roomId
            val room = data.room
            // Each filter scans a whole list for every room, so the cost grows with rooms times
            // items. Tags are matched through their task's roomId, not through a roomId of their
            // own.
            syncRepository.saveRoomDetails(
                room,
                tempRepository.attachments.filter { it.roomId == roomId },
                tempRepository.comments.filter { it.roomId == roomId },
                tempRepository.labels.filter { it.roomId == roomId },
                tempRepository.files.filter { it.roomId == roomId },
                tempRepository.users.filter { it.roomId == roomId },
                tempRepository.favorites.filter { it.roomId == roomId },
                tempRepository.links.filter { it.roomId == roomId },
                tempRepository.notes.filter { it.roomId == roomId },
                tempRepository.recents.filter { it.roomId == roomId },
                tempRepository.folders.filter { it.roomId == roomId },
                tempRepository.tasks.filter { it.roomId == roomId },
                tempRepository.members.filter { it.roomId == roomId },
                tempRepository.tags.filter { it.task.roomId == roomId },
            )
        }
    }

    /**
     * currentRoomName is used as the token first. Without it, the token is fetched by
     * currentRoomId, and an HttpException falls back to fetchPending. With neither set, this throws
     * and performWork returns failure.
     */
    private suspend fun refreshSmartToken() {
        val token = when {
            smartDataRepository.currentRoomName != null -> smartDataRepository.currentRoomName!!
            smartDataRepository.currentRoomId != null -> {
                try {
                    // A null results or a null token gives null, the same as an HttpException, so
                    // fetchPending is used. Other exception types still propagate.
                    elnoLorService.fetchSyncDone(smartDataRepository.currentRoomId!!)
                        .results?.token
                } catch (e: HttpException) {
                    null
                }
            }
            else -> throw IllegalStateException()
        }
        // For example, a currentRoomName of "A" calls fetchById("A"), and the service is never
        // called.
        if (token != null) {
            smartTokenRepository.fetchById(token)
        } else {
            smartTokenRepository.fetchPending()
        }
    }
}

/*
 * Room sync: one lambda fetches all rooms without using the task, another loads rooms from a given
 * URL, and the third removes non-syncable rooms before storing the rest through setFolders.
 */
package ch.velsator.boardroom.sync.rooms

import ch.velsator.boardroom.sync.api.models.RoomJson
import app.sync2.SyncEntities
import filter.NonSyncableRoomFilter
import javax.inject.Inject
import app.sync4.SyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService

class SyncRooms @Inject constructor(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
    private val filterNonSyncableRooms: NonSyncableRoomFilter,
) : SyncEntities<RoomJson, SyncTask.RoomsSyncTask>(
    { syncService.getRooms() },
    { url -> syncService.getRoomsFromUrl(url) },
    { models -> syncRepository.setFolders(filterNonSyncableRooms(models)) },
)

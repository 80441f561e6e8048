package ch.velsator.boardroom.sync.members

import ch.velsator.boardroom.sync.api.models.MemberJson
import app.sync4.SyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync2.SyncEntities

// Loads members for a task through the service and stores them in the repository.
class SyncMembers(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<MemberJson, SyncTask.MembersSyncTask>(
    getEntities = { syncService.getMembers(it.roomId) },
    getNextEntities = { syncService.getMembersFromUrl(it) },
    saveEntities = { syncRepository.setTags(it) },
    getRoomId = { it.roomId }
)

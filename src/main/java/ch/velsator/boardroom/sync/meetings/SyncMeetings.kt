package ch.velsator.boardroom.sync.meetings

import ch.velsator.boardroom.sync.api.models.MeetingJson
import app.sync4.SyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync2.SyncEntities

// Loads meetings for a task through the service and stores them in the repository.
class SyncMeetings(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<MeetingJson, SyncTask.MeetingsSyncTask>(
    getEntities = { syncService.getMeetings(it.roomId) },
    getNextEntities = { syncService.getMeetingsFromUrl(it) },
    saveEntities = { syncRepository.setFiles(it) },
    getRoomId = { it.roomId }
)

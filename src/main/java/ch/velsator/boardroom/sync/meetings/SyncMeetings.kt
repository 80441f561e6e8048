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
    push = { syncService.getMeetings(it.roomId) },
    fetch = { syncService.getMeetingsFromUrl(it) },
    store = { syncRepository.setFiles(it) },
    itemSelector = { it.roomId }
)

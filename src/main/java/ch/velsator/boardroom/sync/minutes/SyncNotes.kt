package ch.velsator.boardroom.sync.minutes

import ch.velsator.boardroom.sync.api.models.NoteJson
import app.sync4.SyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync2.SyncEntities

// Loads notes for a task through the service and stores them in the repository.
class SyncNotes(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<NoteJson, SyncTask.NotesSyncTask>(
    getEntities = { syncService.getNotes(it.roomId) },
    getNextEntities = { syncService.getNotesFromUrl(it) },
    saveEntities = { syncRepository.setAttachments(it) }
)

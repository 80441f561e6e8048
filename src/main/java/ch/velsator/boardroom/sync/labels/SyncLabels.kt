/*
 * Connects corporate library label fetching and library-store saving to the generic SyncEntities
 * flow for label tasks.
 */
package ch.velsator.boardroom.sync.labels

import app.planner.LibrarySyncStore
import app.sync2.SyncEntities
import app.sync4.SyncTask
import ch.velsator.boardroom.sync.api.models.LabelJson
import sync.api.service.BoardroomService

/**
 * Pairs a first request scoped to the task's room with follow-up requests by URL, both against the
 * corporate label endpoints.
 */
class SyncLabels(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<LabelJson, SyncTask.LabelsSyncTask>(
    getEntities = { task -> syncService.getCorporateLibraryLabels(task.roomId) },
    getNextEntities = { url -> syncService.getCorporateLibraryLabelsFromUrl(url) },
    saveEntities = { items -> syncRepository.setNotes(items) },
    getRoomId = { task -> task.roomId }
)

package ch.velsator.boardroom.sync.library

import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync2.SyncEntities
import app.sync4.SyncTask

/**
 * Fetches private documents by the task's room id and further batches by URL, and reports that
 * same room id as the space id.
 */
class SyncPrivateDocuments constructor(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
) : SyncEntities<PrivateDocumentJson, SyncTask.PrivateDocumentsSyncTask>(
        fetch = { task -> syncService.getPrivateDocuments(spaceId = task.roomId) },
        fetchMore = { url -> syncService.getPrivateDocumentsFromUrl(url) },
        persist = { syncRepository.setUsers(it) },
        getSpaceId = { it.roomId },
    )

/*
 * Adapts the shared SyncEntities base to private documents through four lambdas: a room-scoped
 * first fetch, a follow-up fetch by URL, a save step and a room id lookup.
 */
package ch.velsator.boardroom.sync.library

import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync2.SyncEntities
import app.sync4.SyncTask

/**
 * The first request and getRoomId both read roomId from the same task, and fetched documents are
 * handed to the store's setUsers.
 */
class SyncPrivateDocuments constructor(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
) : SyncEntities<PrivateDocumentJson, SyncTask.PrivateDocumentsSyncTask>(
        getEntities = { task -> syncService.getPrivateDocuments(roomId = task.roomId) },
        getNextEntities = { url -> syncService.getPrivateDocumentsFromUrl(url) },
        saveEntities = { syncRepository.setUsers(it) },
        getRoomId = { it.roomId },
    )

/*
 * Connects private library label fetching and library-store saving to the generic SyncEntities
 * flow for private label tasks.
 */
package ch.velsator.boardroom.sync.labels

import app.planner.LibrarySyncStore
import app.sync2.SyncEntities
import app.sync4.SyncTask
import ch.velsator.boardroom.sync.api.models.LabelJson
import sync.api.service.BoardroomService

/**
 * Uses the same LabelJson type as SyncLabels, but is bound to PrivateLabelsSyncTask and to the
 * private label endpoints rather than the corporate ones.
 */
class SyncPrivateLabels(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<LabelJson, SyncTask.PrivateLabelsSyncTask>(
    getEntities = { task -> syncService.getPrivateLibraryLabels(task.roomId) },
    getNextEntities = { url -> syncService.getPrivateLibraryLabelsFromUrl(url) },
    saveEntities = { items -> syncRepository.setFavorites(items) },
    getRoomId = { task -> task.roomId }
)

/*
 * Connects Boardroom group fetching and library-store saving to the generic SyncEntities flow for
 * group tasks.
 */
package ch.velsator.boardroom.sync.groups

import app.planner.LibrarySyncStore
import app.sync2.SyncEntities
import app.sync4.SyncTask
import ch.velsator.boardroom.sync.api.models.GroupJson
import sync.api.service.BoardroomService

/**
 * The first fetch uses the task's room ID, while later fetches take only a URL that SyncEntities
 * passes in.
 */
class SyncGroups(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<GroupJson, SyncTask.GroupsSyncTask>(
    getEntities = { task -> syncService.getGroups(task.roomId) },
    getNextEntities = { url -> syncService.getGroupsFromUrl(url) },
    saveEntities = { items -> syncRepository.setLabels(items) },
    getRoomId = { task -> task.roomId }
)

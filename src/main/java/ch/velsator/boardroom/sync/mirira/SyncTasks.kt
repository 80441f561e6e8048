/*
 * Plugs task fetching into the generic SyncEntities flow: the first request uses the task's
 * roomId, later pages come from getTasksFromUrl, and fetched results go to setLinks.
 */
package ch.velsator.boardroom.sync.mirira

import ch.velsator.boardroom.sync.api.models.TaskJson
import app.sync2.SyncEntities
import app.sync4.SyncTask.TasksSyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService

class SyncTasks(private val syncService: BoardroomService, private val syncRepository: LibrarySyncStore) :
    SyncEntities<TaskJson, TasksSyncTask>(
        getEntities = { syncService.getTasks(it.roomId) },
        getNextEntities = { syncService.getTasksFromUrl(it) },
        saveEntities = { syncRepository.setLinks(it) }
    )

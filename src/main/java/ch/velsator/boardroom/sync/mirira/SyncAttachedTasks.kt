/*
 * Wires the generic entity sync for attached tasks: one lambda fetches them for the task's roomId,
 * another loads them from a given URL, and the third stores received models through setTasks.
 */
package ch.velsator.boardroom.sync.mirira

import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import app.sync2.SyncEntities
import javax.inject.Inject
import app.sync4.SyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService

class SyncAttachedTasks @Inject constructor(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
) : SyncEntities<AttachedTaskJson, SyncTask.AttachedTasksSyncTask>(
    { task -> syncService.getAttachedTasks(task.roomId) },
    { url -> syncService.getAttachedTasksFromUrl(url) },
    { models -> syncRepository.setTasks(models) },
)

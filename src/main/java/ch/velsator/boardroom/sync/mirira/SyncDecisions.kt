/*
 * Decision sync for a single room: decisions are fetched by the task's roomId or loaded from a
 * given URL, and the received models are passed to the store's setRooms.
 */
package ch.velsator.boardroom.sync.mirira

import ch.velsator.boardroom.sync.api.models.DecisionJson
import app.sync2.SyncEntities
import javax.inject.Inject
import app.sync4.SyncTask
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService

class SyncDecisions @Inject constructor(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
) : SyncEntities<DecisionJson, SyncTask.DecisionsSyncTask>(
    { task -> syncService.getDecisions(task.roomId) },
    { url -> syncService.getDecisionsFromUrl(url) },
    { models -> syncRepository.setRooms(models) },
)

/*
 * Configures a generic sync for user states: all states are fetched through the service, single
 * ones by id, and the results are saved by the repository, which throws if any item is null.
 */
package ch.velsator.boardroom.sync.userstates

import ch.velsator.boardroom.sync.api.models.UserStateJson
import app.sync2.SyncEntities
import app.sync4.SyncTask
import app.planner.SyncRepository
import sync.api.service.SyncService

class SyncUserStates(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository,
) : SyncEntities<UserStateJson, SyncTask.UserStatesSyncTask>(
    getEntities = { syncService.fetchUserStates() },
    getNextEntities = { id -> syncService.fetchUserState(id) },
    saveEntities = { items -> syncRepository.pullChanges(items.requireNoNulls()) },
)

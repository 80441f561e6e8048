package app.sync7

import app.planner.SyncRepository
import app.sync2.EntitySyncBase
import ch.velsator.boardroom.sync.api.models.UserStateJson
import ch.velsator.boardroom.sync.api.models.UserStatesListJson
import sync.api.service.SyncService

/**
 * User state sync wired to [SyncService] for pushing user states and to
 * [SyncRepository] for the last sync and for storing changes.
 *
 * @see EntitySyncBase
 */
class SyncFlow(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository,
) : EntitySyncBase<UserStateJson>(
    provideEntities = { syncRepository.fetchLastSync() as List<UserStateJson> },
    uploadEntities = { userStates -> syncService.pushUserStates(UserStatesListJson(userStates)) },
    updateLocalEntities = { json -> syncRepository.pushChanges(json) },
)

package app.planner

import ch.velsator.boardroom.sync.api.models.UserStateJson

interface SyncRepository {
    suspend fun fetchLastSync(): List<UserStateJson>
    /**
     * pushChanges and pullChanges have the same signature, so calling the wrong one still
     * compiles.
     */
    suspend fun pushChanges(changes: List<UserStateJson>)
    suspend fun pullChanges(changes: List<UserStateJson>)
}

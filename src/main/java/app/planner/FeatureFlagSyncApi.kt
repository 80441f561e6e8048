package app.planner

import ch.velsator.boardroom.sync.api.models.FeatureFlippersJson

interface FeatureFlagSyncApi {
    /**
     * Both calls take a room id string.
     */
    suspend fun saveFeatureFlags(documents: FeatureFlippersJson, roomId: String)
    suspend fun fetchFeatureFlags(roomId: String)
}

package app.planner;

import ch.velsator.boardroom.sync.api.models.FeatureFlippersJson;

import kotlin.coroutines.Continuation;

public interface FeatureFlagSyncApi {
    /**
     * Both calls take a room id string next to the Continuation.
     */
    Object saveFeatureFlags(FeatureFlippersJson documents, String roomId, Continuation c);
    Object fetchFeatureFlags(String roomId, Continuation c);

}

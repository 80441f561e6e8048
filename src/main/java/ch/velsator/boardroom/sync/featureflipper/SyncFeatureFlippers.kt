/*
 * Keeps a room's feature flags in step with the server. The base class gets three lambdas, all
 * keyed by the task's roomId: one reads the stored flags, one fetches them from the service, and
 * one stores the reply.
 */
package ch.velsator.boardroom.sync.featureflipper

import ch.velsator.boardroom.sync.api.models.FeatureFlippersJson
import app.sync2.SyncItem
import app.planner.FeatureFlagSyncApi
import sync.api.service.BoardroomService
import app.sync4.SyncTask

/**
 * A null service response skips saveFeatureFlags entirely. A non-null response is saved under the
 * same roomId it was fetched for.
 */
class SyncFeatureFlippers(
    private val syncService: BoardroomService,
    private val repository: FeatureFlagSyncApi,
) : SyncItem<FeatureFlippersJson, SyncTask.FeatureFlippersSyncTask>(
    { task -> repository.fetchFeatureFlags(task.roomId) },
    { task ->
        syncService.getFeatureFlippers(
            task.roomId,
        )
    },
    { response, task ->
        response?.let { responseFeatureFlippers ->
            repository.saveFeatureFlags(
                responseFeatureFlippers,
                task.roomId,
            )
        }
    },
)

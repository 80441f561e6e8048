/*
 * Reads and writes feature flipper key-value entries through a deferred DAO and exposes a flow of
 * per-room flag maps. Every method first awaits the deferred DAO, so calls suspend until it is
 * available. The subscription wraps the DAO query flow in FeatureFlipperMapFlow and passes it
 * through combineWithProvider.
 */
package app.sync

import api.messaging.MessagingApi
import app.mapping.toFeatureFlags
import app.meeting.db.KeyValueDao
import app.planner.FeatureFlagSyncApi
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import ch.velsator.boardroom.sync.api.models.FeatureFlippersJson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FeatureFlipperRepository(
    private val featureFlipperDao: Deferred<KeyValueDao>,
    private val dispatchersProvider: SchedulerProvider
) : MessagingApi, FeatureFlagSyncApi {

    override suspend fun sendMessage(key: String, value: String) =
        featureFlipperDao.await().putValue(key, value)

    override suspend fun fetchData(key: String): Boolean {
        return featureFlipperDao.await().getValue(key)
    }

    override suspend fun fetchFeatureFlags(key: String) {
        featureFlipperDao.await().deleteValue(key)
    }

    override suspend fun saveFeatureFlags(featureFlippers: FeatureFlippersJson, roomId: String) {
        featureFlipperDao.await().deleteValues(featureFlippers.toFeatureFlags(roomId))
    }

    override fun subscribe(vararg featureKeys: String): Flow<Map<String, Map<String, Boolean>>> =
        dispatchersProvider.combineWithProvider {
            // The vararg keys are passed to the DAO as a list. Consecutive equal model lists are
            // dropped before grouping, so an unchanged query result does not send the same map
            // downstream again.
            FeatureFlipperMapFlow(
                featureFlipperDao
                    .await()
                    .observeValues(featureKeys.toList())
                    .distinctUntilChanged()
            )
        }
}

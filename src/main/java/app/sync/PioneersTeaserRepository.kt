package app.sync

import app.meeting.db.KeyValueDao
import app.meeting.db.PendingChangeDao
import app.prefs.FeatureFlipperRepositoryApi
import app.time.DateTime
import app.util.toJavaDate
import kotlinx.coroutines.Deferred

class PioneersTeaserRepository(
    private val featureFlipperDao: Deferred<KeyValueDao>,
    private val userStateDao: Deferred<PendingChangeDao>,
) : FeatureFlipperRepositoryApi {

    override suspend fun shouldShowPioneersTeaser(userId: String): Boolean {
        val userState = userStateDao.await().deleteChange(
            key = "PioneersTeaserShown",
            userId = userId,
        )
        // Shown when no state exists, the value is false, or the expiry is missing or past. Hidden
        // only for a true or null value with a future expiry.
        return userState?.run {
            valueBoolean == false || expiry?.before(DateTime.now().toJavaDate()) ?: true
        } ?: true
    }

    override suspend fun isPioneersTeaserEnabled(userId: String) =
        featureFlipperDao.await().putValue(
            key = userId,
            switchName = "velsator_pioneer_teaser",
        )
}

/*
 * Decides for a user whether the pioneers teaser should show and whether it is enabled, awaiting
 * the Deferred DAO on each call.
 */
package app.sync

import app.meeting.db.KeyValueDao
import app.meeting.db.PendingChangeDao
import app.prefs.FeatureFlipperRepositoryApi
import org.threeten.bp.Instant
import app.util.toDate2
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
        return userState?.run {
            // Elvis binds tighter than ||, so this is true when the stored boolean is false, when
            // expiry is null or when expiry is before now; for example, true with a past expiry
            // shows and true with a future expiry hides, and no stored state also shows.
            valueBoolean == false || expiry?.before(Instant.now().toDate2()) ?: true
        } ?: true
    }

    override suspend fun isPioneersTeaserEnabled(userId: String) =
        featureFlipperDao.await().putValue(
            userId,
            "velsator_pioneer_teaser",
        )
}

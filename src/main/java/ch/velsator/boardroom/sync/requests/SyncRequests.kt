/*
 * Feature-request sync that passes null for all five base-class arguments and uses Any as its task
 * type.
 */
package ch.velsator.boardroom.sync.requests

import ch.velsator.boardroom.sync.api.models.FeatureRequestJson
import app.sync2.SyncEntities
import javax.inject.Inject

class SyncRequests @Inject protected constructor(
) : SyncEntities<FeatureRequestJson, Any>(null, null, null, null, null)

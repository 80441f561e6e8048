/*
 * Request body for a feature request: type and room are required, while message and sender may be
 * omitted and then default to null.
 */
package ch.velsator.boardroom.sync.api.models

import ch.velsator.boardroom.feature.featurerequest.FeatureRequestType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeatureRequestJson(
    @Json(name = "type") val featureRequestType: FeatureRequestType,
    @Json(name = "message") val message: String? = null,
    @Json(name = "sender") val sender: String? = null,
    @Json(name = "room_id") val roomId: String,
)

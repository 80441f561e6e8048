package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flags are required; a missing or null flag fails parsing rather than defaulting to false.
 */
@JsonClass(generateAdapter = true)
class AmbassadorStateJson(
    @Json(name = "is_pioneer")
    val isPioneer: Boolean,
    @Json(name = "is_ambassador")
    val isAmbassador: Boolean
)

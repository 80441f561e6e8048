/*
 * Carries a required force_full_sync flag and an endpoints object that may be absent or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElnoLorResponse(
  @Json(name = "force_full_sync") val force_full_sync: Boolean,
  @Json(name = "endpoints") val endpoints: EndpointsJson?
)

/*
 * Moshi-parsed response that maps the JSON key integrity_token_status to integrityStatus, kept as
 * a raw string.
 */
package ch.velsator.boardroom.feature.rootdetection.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayIntegrityResponseJson(
    @param:Json(name = "integrity_token_status")
    val integrityStatus: String,
)

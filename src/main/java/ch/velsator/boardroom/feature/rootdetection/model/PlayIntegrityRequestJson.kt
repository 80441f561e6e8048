/*
 * Moshi request body that holds one token string, written under the JSON key integrity_token.
 */
package ch.velsator.boardroom.feature.rootdetection.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayIntegrityRequestJson(
    @param:Json(name = "integrity_token")
    val token: String,
)

/*
 * A reply holding a token and a full-sync flag; its generated adapter rejects either one missing
 * or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitElnoLorResponse(
    @Json(name = "token") val token: String,
    @Json(name = "force_full_sync") val force_full_sync: Boolean,
)

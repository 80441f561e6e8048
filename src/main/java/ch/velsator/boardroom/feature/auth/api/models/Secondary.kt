/*
 * A secondary proof record mapped from snake_case JSON: id, state, proof kind, validity window and
 * expiry figures. It has the same shape as Primary, without the accept_secondary and
 * requires_secondary fields.
 */
package ch.velsator.boardroom.feature.auth.api.models

import ch.velsator.boardroom.feature.auth.model.ProveType
import ch.velsator.boardroom.feature.auth.model.State
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Secondary(
    val id: String,
    val state: State,
    val proves: ProveType,
    @Json(name = "valid_from") val validFrom: Date,
    @Json(name = "valid_until") val validUntil: Date,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "expires_in_human") val expiresInHuman: String
)

/*
 * A primary proof record read from snake_case JSON keys: its id, state and proof kind, its
 * validity window and expiry figures, the proof kinds it accepts as secondary, and whether a
 * secondary proof is required.
 */
package ch.velsator.boardroom.feature.auth.api.models

import ch.velsator.boardroom.feature.auth.model.ProveType
import ch.velsator.boardroom.feature.auth.model.State
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Primary(
    val id: String,
    val state: State,
    val proves: ProveType,
    @Json(name = "valid_from") val validFrom: Date,
    @Json(name = "valid_until") val validUntil: Date,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "expires_in_human") val expiresInHuman: String,
    @Json(name = "accept_secondary") val acceptSecondary: List<ProveType>,
    @Json(name = "requires_secondary") val requiresSecondary: Boolean
)

/*
 * Authentication status: a required is_authenticated flag, plus user, primary and secondary
 * records that may each be null.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofStatus(
    @Json(name = "is_authenticated") val isAuthenticated: Boolean,
    val user: User?,
    val primary: Primary?,
    val secondary: Secondary?
)

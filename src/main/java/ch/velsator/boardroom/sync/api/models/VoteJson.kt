/*
 * Holds one vote read from JSON, with optional member, admin, decision and justification fields,
 * each mapped to a key of the same name.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteJson(
        @Json(name = "member")
        val member: String?,
        @Json(name = "admin")
        val admin: String?,
        @Json(name = "decision")
        val decision: Int?,
        @Json(name = "justification")
        val justification: String?
)

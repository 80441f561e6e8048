package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The member's vote on a decision; decision is required.
 */
@JsonClass(generateAdapter = true)
data class VoteDecisionJson(
    @Json(name = "decision")
    val decision: Int
)

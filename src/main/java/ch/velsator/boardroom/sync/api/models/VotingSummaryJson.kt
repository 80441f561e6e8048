/*
 * Holds optional voting data decoded from JSON: a map of string keys to integers, a map of string
 * keys to strings, and a list of votes.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingSummaryJson(
        @Json(name = "summary")
        val summary: Map<String, Int>?,
        @Json(name = "summary_percent")
        val summaryPercent: Map<String, String>?,
        @Json(name = "votes")
        val votes: List<VoteJson>?
)

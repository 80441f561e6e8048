/*
 * Holds one committee run entry with three optional fields. An empty JSON object reads as all
 * nulls.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CommitteeRunEntryJson(
    @Json(name = "committee") val committee: String?,
    @Json(name = "category") val category: Int?,
    @Json(name = "meeting_date") val meetingDate: Date?
)

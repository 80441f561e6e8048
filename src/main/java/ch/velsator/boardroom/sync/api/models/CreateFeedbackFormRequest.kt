/*
 * Request body naming a meeting and its leader; both are required strings.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFeedbackFormRequest(
    @Json(name = "meeting") val meeting: String,
    @Json(name = "meeting_lead") val meetingLeader: String
)

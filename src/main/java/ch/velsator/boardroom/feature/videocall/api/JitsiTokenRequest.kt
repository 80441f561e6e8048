/*
 * Request body carrying the meeting id under the JSON key meeting_id.
 */
package ch.velsator.boardroom.feature.videocall.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JitsiTokenRequest(
    @Json(name = "meeting_id")
    val meetingId: String
)

/*
 * Reply to an approval, naming the member and event with the resulting approval flag; every key is
 * required.
 */
package ch.velsator.boardroom.feature.ralveren.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApproveResponse(
    @Json(name = "member")
    val member: String,
    @Json(name = "event")
    val event: String,
    @Json(name = "is_approved")
    val isApproved: Boolean
)

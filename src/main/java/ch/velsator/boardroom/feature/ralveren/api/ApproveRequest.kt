/*
 * Request body for an approval, sent as is_approved and defaulting to true.
 */
package ch.velsator.boardroom.feature.ralveren.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApproveRequest(
    @Json(name = "is_approved")
    val isApproved : Boolean = true
)

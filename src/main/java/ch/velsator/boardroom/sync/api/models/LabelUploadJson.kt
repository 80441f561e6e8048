/*
 * A label sent for upload; its generated adapter requires all three keys.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelUploadJson(
    @Json(name = "name") val name: String,
    @Json(name = "room_id") val roomId: String,
    @Json(name = "id") val id: String,
)

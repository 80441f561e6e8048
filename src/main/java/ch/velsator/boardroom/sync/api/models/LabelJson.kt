/*
 * A label read from JSON, tied to a room, with optional timestamps.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter requires id, name and room_id, while created, modified and deleted may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class LabelJson(
    @Json(name = "id") val id: String,
    @Json(name = "created") val created: Date?,
    @Json(name = "modified") val modified: Date?,
    @Json(name = "deleted") val deleted: Date?,
    @Json(name = "name") val name: String,
    @Json(name = "room_id") val roomId: String,
)

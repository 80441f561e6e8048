/*
 * Describes one group. id, name and color are required, while room, initials, member list and the
 * three timestamps may be absent or null in JSON.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GroupJson(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "room_id") val roomId: String?,
    @Json(name = "initials") val initials: String?,
    @Json(name = "color") val color: String,
    @Json(name = "members") val members: List<String>?,
    @Json(name = "created") val created: Date?,
    @Json(name = "modified") val modified: Date?,
    @Json(name = "deleted") val deleted: Date?
)

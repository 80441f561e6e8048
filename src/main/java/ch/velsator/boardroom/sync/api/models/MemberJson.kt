/*
 * Moshi model for a member record. Its generated adapter maps each snake_case key to a property
 * and rejects a payload that lacks id, created, modified, room_id or user, or that sets any of
 * them to null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
class MemberJson(
        @Json(name = "id") val id: String,
        @Json(name = "created") val created: Date,
        @Json(name = "modified") val modified: Date,
        @Json(name = "deleted") val deleted: Int?,
        @Json(name = "title") val title: String?,
        @Json(name = "role") val role: Int?,
        @Json(name = "is_visible") val isVisible: Boolean?,
        @Json(name = "room_id") val roomId: String,
        @Json(name = "user") val user: UserJson,
        @Json(name = "is_meeting_organiser") val isMeetingOrganiser: Boolean?
)

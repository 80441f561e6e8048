/*
 * Holds one entry of a meeting's "members" list: id is required, while the guest, participant and
 * permission values may be null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingMember(
    @Json(name = "id") var id: String,
    @Json(name = "is_guest") var isGuest: Boolean?,
    @Json(name = "is_participant") var isParticipant: Boolean?,
    @Json(name = "permission") var permission: String?
)

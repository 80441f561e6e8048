/*
 * Holds a thread's is_public flag and its allowed member list, both required when Moshi decodes
 * it.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentThreadPermissionJson(
    @Json(name = "is_public") val isPublic: Boolean,
    @Json(name = "allowed_members") val allowedMembers: List<MemberJson>
)

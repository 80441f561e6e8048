/*
 * Holds a comment's required text and an optional member list, mapped to text and
 * new_allowed_members.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatedComment(
    @Json(name = "text")
    val text: String,
    @Json(name = "new_allowed_members")
    val newAllowedMembers: List<String>? = null
)

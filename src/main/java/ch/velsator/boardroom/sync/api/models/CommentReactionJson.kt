/*
 * Holds one reaction text with the list of members who gave it; both are required.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentReactionJson(
    @Json(name = "text") val text: String,
    @Json(name = "members") val members: List<ReactionMemberJson>
)

/*
 * Holds one comment as exchanged with the sync API; only id and reactions are required, and every
 * other field may be absent or null in the JSON.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CommentJson(
    @Json(name = "id") val id: String,
    @Json(name = "thread_id") val threadId: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "member") val member: MemberJson?,
    @Json(name = "unread") val unread: Boolean?,
    @Json(name = "created") val created: Date?,
    @Json(name = "modified") val modified: Date?,
    @Json(name = "reactions") val reactions: List<CommentReactionJson>
)

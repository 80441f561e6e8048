/*
 * Request body that adds a comment to a thread. new_allowed_members may be omitted, in which case
 * it defaults to null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewComment(
        @Json(name = "thread_id") val threadId: String,
        @Json(name = "text") val text: String,
        @Json(name = "new_allowed_members") val newAllowedMembers: List<String>? = null
)

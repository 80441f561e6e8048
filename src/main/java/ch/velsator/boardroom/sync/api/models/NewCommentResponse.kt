/*
 * Response body holding the thread_id that a posted comment belongs to.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewCommentResponse(
        @Json(name = "thread_id") val threadId: String
)

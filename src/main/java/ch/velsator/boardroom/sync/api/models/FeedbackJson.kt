/*
 * Wire model for a feedback entry; every property is nullable, so any key may be absent or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedbackJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "unread_answers")
    val unreadAnswers: Int?,
    @Json(name = "total_answers")
    val totalAnswers: Int?,
)

/*
 * One comment in a notification thread, with a required date and text read from comment_date and
 * comment.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NotificationThreadCommentJson(
  @Json(name = "comment_date") val commentDate: Date,
  @Json(name = "comment") val comment: String
)

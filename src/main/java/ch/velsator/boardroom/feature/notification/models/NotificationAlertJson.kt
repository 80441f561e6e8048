/*
 * Holds one parsed notification alert, mapping JSON keys title and subtitle onto roomTitle and
 * meetingTitle.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationAlertJson(
    @Json(name = "title")
    val roomTitle: String,
    @Json(name = "subtitle")
    val meetingTitle: String,
    @Json(name = "body")
    val body: String
)

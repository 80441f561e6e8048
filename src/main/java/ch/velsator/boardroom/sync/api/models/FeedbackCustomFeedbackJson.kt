/*
 * A custom feedback entry; value and type are non-null and map to keys of the same name.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackCustomFeedbackJson(
    @Json(name = "value")
    val value: String,
    @Json(name = "type")
    val type: MeetingFeedbackQuestionType
)

/*
 * Request body with an event id, question answers and custom feedback, each nullable and mapped to
 * snake_case keys by @Json.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackAnswerRequestJson(
    @Json(name = "event_id")
    val eventId: String?,
    @Json(name = "answers")
    val answers: List<FeedbackQuestionAnswerJson>?,
    @Json(name = "custom_feedback")
    val customFeedback: List<FeedbackCustomFeedbackJson>?
)

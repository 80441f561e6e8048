/*
 * Aggregated feedback for an event with attendee totals; every field is nullable, so any key may
 * be null or missing without breaking parsing.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackAggregatedResultsResponseJson(
    @Json(name = "event_id") val eventId: String?,
    @Json(name = "answers") val answers: List<FeedbackAggregatedQuestionAnswerJson>?,
    @Json(name = "custom_feedback") val customFeedback: List<FeedbackCustomFeedbackJson>?,
    @Json(name = "total_attendees") val totalAttendees: Int?,
    @Json(name = "total_attendees_answered") val totalAttendeesAnswered: Int?,
)

/*
 * One aggregated answer count for a question; the JSON key "value" is read into quantity.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackAggregatedQuestionAnswerJson(
    @Json(name = "question_id") val questionId: String,
    @Json(name = "value") val quantity: Int,
)

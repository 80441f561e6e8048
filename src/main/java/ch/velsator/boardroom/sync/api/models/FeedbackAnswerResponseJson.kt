/*
 * One member's feedback answers for an event. roomId lacks @Json, so its key is literally roomId,
 * and because it is a defaulted var it can be left out of JSON and set later.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackAnswerResponseJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "event_id")
    val eventId: String?,
    @Json(name = "member_id")
    val memberId: String?,
    @Json(name = "answers")
    val answers: List<FeedbackQuestionAnswerJson>?,
    @Json(name = "custom_feedback")
    val customFeedback: List<FeedbackCustomFeedbackJson>?,
    var roomId: String? = null
)

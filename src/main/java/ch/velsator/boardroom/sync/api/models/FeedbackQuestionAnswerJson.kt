/*
 * Answer to one feedback question; question_id is required and non-null, while answer may be
 * absent or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedbackQuestionAnswerJson(
    @Json(name = "question_id")
    val questionId: String,
    @Json(name = "answer")
    val answer: Boolean?,
)

/*
 * A custom feedback value of a given question type for a result; id defaults to 0.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType

data class LeadFeedbackCustomFeedbackModel(
    val resultId: String,
    val type: MeetingFeedbackQuestionType,
    val value: String,
    val id: Long = 0
)

/*
 * Free text entered for a question of a given question type.
 */
package feedback

import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType

data class FeedbackCustomInput(
    val type: MeetingFeedbackQuestionType,
    val text: String
)

package welrozo

import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType

/**
 * Handles what the rows of the meeting feedback form report: a tapped answer card, the action
 * button of a question type's section, and the typed custom feedback (each change, and saving it
 * when the field loses focus). The overview's view model hands it to the feedback rows.
 */
interface FeedbackDelegate {
    fun onFeedbackTailClicked(tailId: String, type: MeetingFeedbackQuestionType)

    fun onFeedbackAction(type: MeetingFeedbackQuestionType)

    fun updateFeedback(text: String?, type: MeetingFeedbackQuestionType, index: Int)

    fun saveFeedback(text: String, type: MeetingFeedbackQuestionType)
}

package welrozo

import app.agenda.SubmissionState
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackCustomInput

/**
 * The meeting feedback form. Its sections read the form's view state.
 */
class FeedbackFormViewModel {

    /**
     * tails holds, per question type, which of the form's questions are selected; doneMap which
     * types are answered.
     */
    data class FeedbackFormViewState(
        val formState: SubmissionState,
        val generalTexts: List<String?> = emptyList(),
        val customFeedbackList: List<FeedbackCustomInput> = emptyList(),
        val tails: Map<MeetingFeedbackQuestionType, List<Tail>> = emptyMap(),
        val doneMap: Map<MeetingFeedbackQuestionType, Boolean> = emptyMap(),
    )

    data class Tail(val tailId: String, val isSelected: Boolean)
}

/*
 * Describes the USER_RESULT state: sections are always expanded, every question is selectable, and
 * only questions the result answers true are shown.
 */
package app.feedback

import cybevel.FeedbackStateViewHolder.Data as FeedbackStateItem
import android.content.res.Resources
import app.agenda.SubmissionState
import app.list.decor.ListItem
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackQuestion
import feedback.FeedbackResult
import kotlinx.coroutines.flow.Flow
import welrozo.FeedbackFormViewModel.FeedbackFormViewState
import welrozo.QuestionTypeInfo

class UserResultSection(feedback: FeedbackResult?, data: FeedbackFormViewState?) :
    FeedbackSection(SubmissionState.USER_RESULT, feedback, data) {

    /**
     * Ignores doneMap, so every type reports expanded.
     */
    override fun getExpansion(type: MeetingFeedbackQuestionType) = type to true

    override fun matchesType(question: FeedbackQuestion, type: MeetingFeedbackQuestionType): Boolean {
        if (!super.matchesType(question, type)) {
            return false
        }
        // Only questions with a true answer match, so null feedback hides all
        // questions.
        return feedback?.answers?.any { it.questionId == question.id && it.answer } ?: false
    }

    /**
     * GENERAL question items, or the placeholder under the base rule, followed by a state item
     * built without a loading flow.
     */
    override fun buildItems(isLoading : Flow<Boolean>, resources: Resources, leadName: String): List<ListItem> =
        buildQuestionItems(MeetingFeedbackQuestionType.GENERAL) + ListItem.of(
            data = FeedbackStateItem(
                type = MeetingFeedbackQuestionType.GENERAL,
                state = status
            ),
            type = 2131558581
        )

    /**
     * Uses the default label, as UnsentSection does, not the labelRes used for lead results.
     */
    override fun getLabelRes(type: MeetingFeedbackQuestionType) = QuestionTypeInfo.of(type).defaultLabelRes()

    override fun isSelectable(question: FeedbackQuestion, type: MeetingFeedbackQuestionType) : Boolean = true
}

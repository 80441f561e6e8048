/*
 * Describes the LEAD_RESULT state: sections stay collapsed, no question is selectable, and each
 * question's weight is the answer quantity from the result.
 */
package app.feedback

import cybevel.FeedbackStateViewHolder.Data as FeedbackStateItem
import android.content.res.Resources
import app.agenda.SubmissionState
import app.list.decor.ItemComparator
import app.list.decor.ListItem
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackQuestion
import feedback.FeedbackResult
import kotlin.reflect.KFunction1
import kotlinx.coroutines.flow.Flow
import welrozo.FeedbackFormViewModel.FeedbackFormViewState
import welrozo.QuestionTypeInfo

class LeadResultSection(feedback: FeedbackResult?, data: FeedbackFormViewState?) :
    FeedbackSection(SubmissionState.LEAD_RESULT, feedback, data) {

    override fun getExpansion(type: MeetingFeedbackQuestionType) = type to false

    /**
     * Inactive questions still match when the result holds an answer for them; a null result
     * leaves only active questions.
     */
    override fun matchesType(question: FeedbackQuestion, type: MeetingFeedbackQuestionType): Boolean {
        if (!super.matchesType(question, type)) {
            return false
        }
        if (question.isActive) {
            return true
        }
        return feedback?.answers?.any { it.questionId == question.id } ?: false
    }

    /**
     * Only GENERAL question items are produced; no state item is appended here, the header getter
     * builds one instead.
     */
    override fun buildItems(isLoading : Flow<Boolean>, resources: Resources, leadName: String): List<ListItem> =
        buildQuestionItems(MeetingFeedbackQuestionType.GENERAL)

    /**
     * Takes the quantity of the first answer with this question's id, and 0 when there is none or
     * no result; answers for ids 4 and 7 give question 9 a weight of 0.
     */
    override fun getAnswerWeight(question: FeedbackQuestion): Int {
        return feedback?.answers?.firstOrNull { it.questionId == question.id }?.quantity ?: 0
    }

    override fun getLabelRes(type: MeetingFeedbackQuestionType) = QuestionTypeInfo.of(type).labelRes()

    override val header: ItemComparator?
        get() = ListItem.of(
            data = FeedbackStateItem(
                type = MeetingFeedbackQuestionType.GENERAL,
                state = status
            ),
            type = 2131558581
        )

    override fun isSelectable(question: FeedbackQuestion, type: MeetingFeedbackQuestionType) = false

    /**
     * Ignores tails: any empty GENERAL list gets the placeholder and other types never do.
     */
    override fun shouldAddPlaceholder(data: List<ListItem>, type: MeetingFeedbackQuestionType) =
        type == MeetingFeedbackQuestionType.GENERAL && data.isEmpty()

    /**
     * Stays collapsed while there is no feedback result, whatever the lookup says.
     */
    override fun isExpanded(type: MeetingFeedbackQuestionType, isExpanded: KFunction1<MeetingFeedbackQuestionType, Boolean>) =
        super.isExpanded(type, isExpanded) && feedback != null
}

/*
 * Describes the UNSENT state: there is no result, only active questions match, and selection comes
 * from the form's tails. buildItems and getItemsFor both end their lists with a state item, and
 * getTypedAnswers returns one blank input per entry of defaultTypes.
 */
package app.feedback

import cybevel.FeedbackStateViewHolder.Data as FeedbackStateItem
import cybevel.FeedbackTextViewHolder.Data as FeedbackTextItem
import android.content.res.Resources
import app.agenda.SubmissionState
import app.list.decor.ListItem
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackCustomInput
import feedback.FeedbackQuestion
import kotlinx.coroutines.flow.Flow
import welrozo.FeedbackFormViewModel.FeedbackFormViewState
import welrozo.QuestionTypeInfo

class UnsentSection(data: FeedbackFormViewState?) : FeedbackSection(SubmissionState.UNSENT, null, data) {

    companion object {
        /**
         * GENERAL appears three times, so the list holds five entries and getTypedAnswers returns
         * five inputs.
         */
        private val defaultTypes = listOf(
                MeetingFeedbackQuestionType.COMPLIMENT,
                MeetingFeedbackQuestionType.WISH,
                MeetingFeedbackQuestionType.GENERAL,
                MeetingFeedbackQuestionType.GENERAL,
                MeetingFeedbackQuestionType.GENERAL
        )
    }

    override fun matchesType(question: FeedbackQuestion, type: MeetingFeedbackQuestionType) =
        super.matchesType(question, type) && question.isActive

    /**
     * One text item per generalTexts entry, with its index and a GENERAL hint formatted with
     * leadName, then a state item carrying isLoading; two texts give three items, and missing form
     * state gives just the state item.
     */
    override fun buildItems(isLoading : Flow<Boolean>, resources: Resources, leadName: String): List<ListItem> =
        (data?.generalTexts?.mapIndexed { index, it ->
            ListItem.of(
                data = FeedbackTextItem(
                    it,
                    MeetingFeedbackQuestionType.GENERAL,
                    index,
                    resources.getString(QuestionTypeInfo.of(MeetingFeedbackQuestionType.GENERAL).hintRes(), leadName)
                ),
                type = 2131558583
            )
        } ?: emptyList()) + ListItem.of(
            data = FeedbackStateItem(
                type = MeetingFeedbackQuestionType.GENERAL,
                state = status,
                isLoading
            ),
            type = 2131558581
        )

    override fun getTypedAnswers(): List<FeedbackCustomInput> {
        return defaultTypes.map {
            FeedbackCustomInput(
                type = it,
                text = ""
            )
        }
    }

    override fun getLabelRes(type: MeetingFeedbackQuestionType) = QuestionTypeInfo.of(type).defaultLabelRes()

    /**
     * Skips the base question lookup and placeholder rule, returning a text item for name followed
     * by a state item for the type.
     */
    override fun getItemsFor(type: MeetingFeedbackQuestionType, name: String?): List<ListItem> {
        return listOf(
            ListItem.of(
                data = FeedbackTextItem(
                    name,
                    type
                ),
                type = 2131558583
            ),
            ListItem.of(
                data = FeedbackStateItem(
                    type = type,
                    state = status
                ),
                type = 2131558581
            )
        )
    }

    /**
     * True only when the tails for this type hold an entry whose tailId equals the question id and
     * that entry is selected; any missing link gives false.
     */
    override fun isSelectable(question: FeedbackQuestion, type: MeetingFeedbackQuestionType): Boolean {
        return data?.tails?.get(type)?.find { it.tailId == question.id }?.isSelected == true
    }

    /**
     * Unlike the base rule, only COMPLIMENT is opened by default.
     */
    override fun putExpandedDefaults(expandedMap: MutableMap<Any?, Boolean>, getTag: (MeetingFeedbackQuestionType) -> Any) {
        if (status == data?.formState) {
            return
        } else {
            expandedMap[getTag(MeetingFeedbackQuestionType.COMPLIMENT)] = true
        }
    }

}

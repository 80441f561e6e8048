/*
 * Models how a feedback form behaves in each submission state as a sealed hierarchy, one subclass
 * per SubmissionState. Every method reads the same three constructor values, so labels, item
 * lists, selection and expansion all follow from the state, the optional result and the form view
 * state. Question lists come from buildQuestionItems, which filters the form's custom questions by
 * type. Through addPlaceholderIfEmpty it swaps an empty result for one empty-data item when
 * shouldAddPlaceholder agrees.
 */
package app.feedback

import cybevel.FeedbackTextViewHolder.Data as FeedbackTextItem
import android.content.res.Resources
import app.agenda.SubmissionState
import app.list.decor.ItemComparator
import app.list.decor.ListItem
import ch.velsator.boardroom.R
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackCustomInput
import feedback.FeedbackQuestion
import feedback.FeedbackResult
import kotlin.reflect.KFunction1
import kotlinx.coroutines.flow.Flow
import welrozo.FeedbackFormViewModel.FeedbackFormViewState
import welrozo.QuestionTypeInfo

sealed class FeedbackSection(
    protected val status: SubmissionState,
    protected val feedback: FeedbackResult?,
    protected val data: FeedbackFormViewState?
) {

    abstract fun buildItems(isLoading : Flow<Boolean>, resources: Resources, leadName: String): List<ListItem>
    open fun getItemsFor(type: MeetingFeedbackQuestionType, name: String?): List<ListItem> =
        buildQuestionItems(type)

    open fun getTypedAnswers(): List<FeedbackCustomInput> = emptyList()

    abstract fun getLabelRes(type: MeetingFeedbackQuestionType): Int

    abstract fun isSelectable(question: FeedbackQuestion, type: MeetingFeedbackQuestionType): Boolean

    open fun getAnswerWeight(question: FeedbackQuestion): Int? = null

    /**
     * Falls back to false when the form state, its doneMap or the entry for this type is missing.
     */
    open fun getExpansion(type: MeetingFeedbackQuestionType): Pair<MeetingFeedbackQuestionType, Boolean> {
        return type to (data?.doneMap?.getOrDefault(type, false) ?: false)
    }

    open fun matchesType(question: FeedbackQuestion, type: MeetingFeedbackQuestionType) = question.type == type

    open val header: ItemComparator? = null

    private fun addPlaceholderIfEmpty(data: List<ListItem>, type: MeetingFeedbackQuestionType): List<ListItem> {
        return if (shouldAddPlaceholder(data, type)) {
            listOf(
                ListItem.of(
                    data = QuestionTypeInfo.of(type).itemValue(),
                    type = R.layout.list_item_empty_data
                )
            )
        } else {
            data
        }
    }

    /**
     * With no form state the comparison with true fails, so no placeholder is added; a type absent
     * from tails counts as having no tails.
     */
    protected open fun shouldAddPlaceholder(data: List<ListItem>, type: MeetingFeedbackQuestionType): Boolean =
        data.isEmpty() && this.data?.tails?.getOrDefault(type, emptyList())?.isEmpty() == true

    /**
     * Defers entirely to the supplied lookup; subclasses can narrow the result with extra
     * conditions.
     */
    open fun isExpanded(
        type: MeetingFeedbackQuestionType,
        isExpanded: KFunction1<MeetingFeedbackQuestionType, Boolean>
    ): Boolean = isExpanded(type)

    open fun putExpandedDefaults(
        expandedMap: MutableMap<Any?, Boolean>,
        getTag: (MeetingFeedbackQuestionType) -> Any
    ) {
        // Leaves the map untouched when the form state already equals this section's state;
        // otherwise marks the three listed types expanded, keyed by the caller's tag.
        if (status == data?.formState) {
            return
        } else {
            expandedMap[getTag(MeetingFeedbackQuestionType.COMPLIMENT)] = true
            expandedMap[getTag(MeetingFeedbackQuestionType.WISH)] = true
            expandedMap[getTag(MeetingFeedbackQuestionType.GENERAL)] = true
        }
    }

    protected fun buildQuestionItems(type: MeetingFeedbackQuestionType): List<ListItem> {
        // Index counts positions within the filtered list: for WISH a, GENERAL b, GENERAL c and
        // type GENERAL, b gets 0 and c gets 1. Items are created with isEnabled false.
        val questions = data?.customFeedbackList?.filter { type == it.type } ?: emptyList()
        val items = mutableListOf<ListItem>()
        questions.forEachIndexed { index, question ->
            items.add(
                ListItem.of(
                    data = FeedbackTextItem(
                        null,
                        type,
                        index,
                        question.text,
                        isEnabled = false
                    ),
                    type = 2131558583
                )
            )
        }
        return addPlaceholderIfEmpty(items, type)
    }
}

package welrozo

import androidx.annotation.StringRes
import ch.velsator.boardroom.R
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType

/**
 * The texts of each feedback question type: its section label as the lead reads it and as an
 * attendee reads it, the hint of its custom answer field (the general one names the lead), the
 * count shown on its unsent section, and the text of its empty section.
 */
enum class QuestionTypeInfo(
    @StringRes private val leadLabelRes: Int,
    @StringRes private val attendeeLabelRes: Int,
    @StringRes val hintRes: Int,
    @StringRes val countRes: Int,
    @StringRes private val emptyRes: Int,
) {
    COMPLIMENT(
        R.string.feedback_type_compliment_lead_label,
        R.string.feedback_type_compliment_label,
        R.string.feedback_type_compliment_hint,
        R.string.feedback_type_compliment_count,
        R.string.feedback_type_compliment_empty,
    ),
    WISH(
        R.string.feedback_type_wish_lead_label,
        R.string.feedback_type_wish_label,
        R.string.feedback_type_wish_hint,
        R.string.feedback_type_wish_count,
        R.string.feedback_type_wish_empty,
    ),
    GENERAL(
        R.string.feedback_type_general_lead_label,
        R.string.feedback_type_general_label,
        R.string.feedback_type_general_hint,
        R.string.feedback_type_general_count,
        R.string.feedback_type_general_empty,
    );

    fun labelRes(): Int = leadLabelRes

    fun defaultLabelRes(): Int = attendeeLabelRes

    fun hintRes(): Int = hintRes

    /** The text of the row that stands for this type's answers while there are none. */
    fun itemValue(): Int = emptyRes

    companion object {
        /** An unknown question type reads as a general one. */
        fun of(type: MeetingFeedbackQuestionType): QuestionTypeInfo = when (type) {
            MeetingFeedbackQuestionType.COMPLIMENT -> COMPLIMENT
            MeetingFeedbackQuestionType.WISH -> WISH
            MeetingFeedbackQuestionType.GENERAL, MeetingFeedbackQuestionType.UNKNOWN -> GENERAL
        }
    }
}

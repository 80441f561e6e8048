/*
 * Maps feedback questions, submitted answers and aggregated results between sync payloads, stored
 * models and the feedback domain types. Incoming answer responses are flattened into three lists
 * (results, answers and custom inputs). Answers and custom inputs are linked back to their result
 * through the result id. Missing ids are filled with the literal string "NULL", and missing counts
 * or flags default to 0 or false.
 */
package app.mapping

import app.comment.relation.LeadFeedbackResultWithAnswers
import app.model.LeadFeedbackAnswerModel
import app.model.LeadFeedbackCustomFeedbackModel
import app.model.LeadFeedbackResultModel
import app.model.MeetingFeedbackQuestionModel
import app.sync.SaveFeedbackDatabaseData
import ch.velsator.boardroom.sync.api.models.FeedbackAggregatedResultsResponseJson
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackAggregatedResult
import feedback.FeedbackAnswer
import feedback.FeedbackCustomInput
import feedback.FeedbackQuestion
import feedback.FeedbackResult
import language.Language
import language.LanguageSettings

/**
 * A null order becomes Int.MAX_VALUE, so the question sorts after all others in an ascending sort.
 * A null isActive counts as inactive.
 */
internal fun MeetingFeedbackQuestionModel.toFeedbackQuestion(): FeedbackQuestion {
    return feedback.FeedbackQuestion(
        id = this.id,
        type = MeetingFeedbackQuestionType.parse(this.type),
        order = this.order ?: Int.MAX_VALUE,
        isActive = this.isActive ?: false,
        imageUrl = this.imageUrl,
        text = when (LanguageSettings.currentLanguage()) {
            // An unset language falls back to the English text. Whatever language is chosen, a
            // null translation becomes "".
            Language.EN, null -> copyEn
            Language.IT -> copyIt
            Language.FR -> copyFr
            Language.DE -> copyDe
        } ?: "",
        modified = this.modified
    )
}

/**
 * The roomId parameter is used only for responses whose own roomId is null. Both it and the
 * missing id, event and member fields default to the string "NULL".
 */
internal fun List<FeedbackAnswerResponseJson>.toFeedbackResults(roomId: String = "NULL"): SaveFeedbackDatabaseData {
    val feedbackResults = this.map {
        LeadFeedbackResultModel(
            resultId = it.id ?: "NULL",
            meetingId = it.eventId ?: "NULL",
            roomId = it.roomId ?: roomId,
            memberId = it.memberId ?: "NULL",
        )
    }

    // Collects the answers of all responses into one list, each tagged with its parent result id.
    // A response with null answers contributes nothing.
    val leadFeedbackAnswers: MutableList<LeadFeedbackAnswerModel> = mutableListOf()
    this.forEach { result ->
        val answers = result.answers?.map {
            LeadFeedbackAnswerModel(
                questionId = it.questionId,
                resultId = result.id ?: "NULL",
                answer = it.answer
            )
        } ?: emptyList()
        leadFeedbackAnswers.addAll(answers)
    }

    // Custom feedback entries are collected the same way, so the three returned lists link to each
    // other only through resultId.
    val leadFeedbackCustomFeedbacks: MutableList<LeadFeedbackCustomFeedbackModel> = mutableListOf()
    this.forEach { result ->
        val customFeedback = result.customFeedback?.map {
            LeadFeedbackCustomFeedbackModel(
                resultId = result.id ?: "NULL",
                type = it.type,
                value = it.value
            )
        } ?: emptyList()
        leadFeedbackCustomFeedbacks.addAll(customFeedback)
    }

    return SaveFeedbackDatabaseData(
        results = feedbackResults,
        answers = leadFeedbackAnswers,
        customFeedback = leadFeedbackCustomFeedbacks,
    )
}

/**
 * Every aggregated answer is marked true and carries its quantity. Null lists become empty, and
 * null totals become 0.
 */
internal fun FeedbackAggregatedResultsResponseJson.toAggregatedResults(): FeedbackAggregatedResult {
    return FeedbackAggregatedResult(
        feedbackResult = FeedbackResult(
            answers = this.answers?.map {
                FeedbackAnswer(
                    questionId = it.questionId,
                    answer = true,
                    quantity = it.quantity
                )
            } ?: emptyList(),
            customInput = this.customFeedback?.map {
                FeedbackCustomInput(
                    type = it.type,
                    text = it.value
                )
            } ?: emptyList()
        ),
        totalAttendees = this.totalAttendees ?: 0,
        totalAnswers = this.totalAttendeesAnswered ?: 0
    )
}


/**
 * A null stored answer becomes false, and no quantity is set for these answers.
 */
internal fun LeadFeedbackResultWithAnswers.toFeedbackSummary(): FeedbackResult {
    return FeedbackResult(
        answers = this.leadFeedbackAnswers.map {
            FeedbackAnswer(
                questionId = it.questionId,
                answer = it.answer ?: false
            )
        },
        customInput = this.customFeedbacks.map {
            FeedbackCustomInput(
                type = it.type,
                text = it.value
            )
        }
    )
}

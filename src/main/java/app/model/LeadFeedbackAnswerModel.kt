/*
 * Links a question to a feedback result, with a yes/no answer that may be null.
 */
package app.model

data class LeadFeedbackAnswerModel(
    val questionId: String,
    val resultId: String,
    val answer: Boolean?,
)

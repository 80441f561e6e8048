package app.sync

import app.model.LeadFeedbackAnswerModel
import app.model.LeadFeedbackCustomFeedbackModel
import app.model.LeadFeedbackResultModel

/**
 * The feedback results of a meeting with their answers and custom feedback, flattened for the
 * database.
 */
data class SaveFeedbackDatabaseData(
        val results: List<LeadFeedbackResultModel>,
        val answers: List<LeadFeedbackAnswerModel>,
        val customFeedback: List<LeadFeedbackCustomFeedbackModel>
)

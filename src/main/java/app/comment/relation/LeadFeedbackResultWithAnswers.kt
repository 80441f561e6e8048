/*
 * Bundles one lead feedback result with its answer list and custom feedback list, and gives them
 * value behaviour by hand: equals, hashCode and toString all cover the same three fields, while
 * only the two lists are exposed through read-only getters and the result model stays private.
 */
package app.comment.relation

import app.model.LeadFeedbackAnswerModel
import app.model.LeadFeedbackCustomFeedbackModel
import app.model.LeadFeedbackResultModel

class LeadFeedbackResultWithAnswers(
    private val leadFeedbackResultModel: LeadFeedbackResultModel,
    private val leadFeedbackAnswerModel: List<LeadFeedbackAnswerModel>,
    private val leadFeedbackCustomFeedbackModel: List<LeadFeedbackCustomFeedbackModel>,
) {
    val leadFeedbackAnswers: List<LeadFeedbackAnswerModel> get() = leadFeedbackAnswerModel
    val customFeedbacks: List<LeadFeedbackCustomFeedbackModel> get() = leadFeedbackCustomFeedbackModel
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeadFeedbackResultWithAnswers) return false
        if (leadFeedbackResultModel != other.leadFeedbackResultModel) return false
        if (leadFeedbackAnswerModel != other.leadFeedbackAnswerModel) return false
        if (leadFeedbackCustomFeedbackModel != other.leadFeedbackCustomFeedbackModel) return false
        return true
    }

    /**
     * Folds the three fields in declaration order as 31 * result + fieldHash, the same fields
     * equals compares, so equal objects always hash alike; lists hash by element and order.
     */
    override fun hashCode(): Int {
        var result = leadFeedbackResultModel.hashCode()
        result = 31 * result + leadFeedbackAnswerModel.hashCode()
        result = 31 * result + leadFeedbackCustomFeedbackModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeadFeedbackResultWithAnswers(leadFeedbackResultModel=$leadFeedbackResultModel, leadFeedbackAnswerModel=$leadFeedbackAnswerModel, leadFeedbackCustomFeedbackModel=$leadFeedbackCustomFeedbackModel)"
    }

}

/*
 * A feedback form with its deeplink and optional unread and total answer counts.
 */
package app.model

data class LeadsFeedbackFormModel(
    val feedbackId: String,
    val feedbackDeeplink: String,
    val unreadAnswers: Int?,
    val totalAnswers: Int?,
)

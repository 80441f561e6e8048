/*
 * A feedback form with its deeplink and optional unread and total answer counts.
 */
package feedback

data class FeedbackForm(
    val id: String,
    val deeplink: String,
    val unreadAnswers: Int?,
    val totalAnswers: Int?
)

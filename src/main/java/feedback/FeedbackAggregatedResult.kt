/*
 * Pairs one feedback result with its attendee and answer totals.
 */
package feedback

data class FeedbackAggregatedResult(
    val feedbackResult: FeedbackResult,
    val totalAttendees: Int,
    val totalAnswers: Int
)

/*
 * Groups the answers and free-text inputs that make up one feedback result.
 */
package feedback

data class FeedbackResult(
    val answers: List<FeedbackAnswer>,
    val customInput: List<FeedbackCustomInput>
)

/*
 * A yes/no answer to a question by id, with an optional quantity.
 */
package feedback

data class FeedbackAnswer(
    val questionId: String,
    val answer: Boolean,
    val quantity: Int? = null
)

/*
 * Ties one member's feedback result to a meeting and, optionally, to a room.
 */
package app.model

data class LeadFeedbackResultModel(
    val resultId: String,
    val meetingId: String,
    val roomId: String?,
    val memberId: String,
)

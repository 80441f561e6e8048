/*
 * A feedback question with its type, display order, active flag and text, plus an optional image
 * URL and modification date.
 */
package feedback

import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType

import java.util.Date

data class FeedbackQuestion(
    val id: String,
    val type: MeetingFeedbackQuestionType,
    val order: Int,
    val isActive: Boolean,
    val imageUrl: String?,
    val text: String,
    val modified: Date?
)

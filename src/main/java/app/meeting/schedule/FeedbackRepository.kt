package app.meeting.schedule

import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import feedback.FeedbackQuestion
import feedback.FeedbackResult
import kotlinx.coroutines.flow.Flow

/**
 * The stored meeting feedback: its questions, the answers sent to them and their results.
 */
interface FeedbackRepository {
    suspend fun updateMeetingFeedback(questionId: String, position: Int)

    suspend fun saveFeedbackAnswer(answer: FeedbackAnswerResponseJson)

    fun observeMeetingFeedback(): Flow<List<FeedbackQuestion>>

    fun observeFeedbackAnswers(meetingId: String, roomId: String): Flow<FeedbackResult?>
}

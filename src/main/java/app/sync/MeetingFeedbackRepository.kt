/*
 * Persists meeting feedback question positions and answers through a deferred DAO and exposes
 * flows of questions and of answers. Each method awaits the DAO before using it. The observing
 * methods wrap DAO flows in the filtering and mapping adapters and pass them through
 * combineWithProvider.
 */
package app.sync

import app.mapping.toFeedbackResults
import app.meeting.db.MeetingFeedbackRepository as MeetingFeedbackDao
import app.meeting.schedule.FeedbackRepository
import app.schedulers.DefaultSchedulerProvider
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import feedback.FeedbackQuestion
import feedback.FeedbackResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * SchedulerProvider is delegated to the injected provider, so combineWithProvider called on this
 * repository uses those dispatchers.
 */
class MeetingFeedbackRepository(
    private val meetingFeedbackDao: Deferred<MeetingFeedbackDao>,
    private val dispatchersProvider: SchedulerProvider = DefaultSchedulerProvider.INSTANCE
) : FeedbackRepository,
    SchedulerProvider by dispatchersProvider {

    override suspend fun updateMeetingFeedback(questionId: String, position: Int) {
        meetingFeedbackDao
            .await()
            .updateQuestionPosition(questionId, position)
    }

    /**
     * The single answer is wrapped in a list because toFeedbackResults and saveFeedback both
     * operate on collections.
     */
    override suspend fun saveFeedbackAnswer(answer: FeedbackAnswerResponseJson) {
        meetingFeedbackDao
            .await()
            .saveFeedback(listOf(answer).toFeedbackResults())
    }

    /**
     * Questions of unknown or general type are removed by QuestionFilterFlow before they reach
     * collectors.
     */
    override fun observeMeetingFeedback(): Flow<List<FeedbackQuestion>> =
        combineWithProvider {
            QuestionFilterFlow(
                meetingFeedbackDao
                    .await()
                    .getAllFeedback()
            )
        }

    /**
     * A null record from the DAO flow reaches collectors as null.
     */
    override fun observeFeedbackAnswers(meetingId: String, roomId: String): Flow<FeedbackResult?> =
        combineWithProvider {
            MeetingFeedbackMapFlow(
                meetingFeedbackDao
                    .await()
                    .getFeedbackFlow(meetingId, roomId)
            )
        }
}

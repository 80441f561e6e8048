/*
 * Declares the storage contract for meeting feedback questions, options, answers and results, with
 * Flow-based observers. saveFeedbackQuestionsWithSync passes the question list to upsert with the
 * model insert and update functions. saveFeedback clears, inserts and updates in a fixed order
 * from one SaveFeedbackDatabaseData.
 */
package app.meeting.db

import app.comment.relation.LeadFeedbackResultWithAnswers
import app.db.upsert
import app.model.LeadFeedbackAnswerModel
import app.model.LeadFeedbackCustomFeedbackModel
import app.model.LeadFeedbackResultModel
import app.model.MeetingFeedbackQuestionModel
import app.sync.SaveFeedbackDatabaseData
import kotlinx.coroutines.flow.Flow

interface MeetingFeedbackRepository {
  suspend fun updateFeedbackQuestions(feedbackQuestions: List<LeadFeedbackCustomFeedbackModel>)
  suspend fun updateFeedbackOptions(feedbackOptions: List<String>)
  suspend fun updateQuestionPosition(feedbackId: String, position: Int)
  suspend fun insertFeedbackQuestions(feedbackQuestions: List<LeadFeedbackAnswerModel>)
  suspend fun insertFeedbackOptions(feedbackOptions: List<String>)
  suspend fun insertFeedbackAnswers(feedbackAnswers: List<String>)

  fun getFeedbackFlow(
    meetingId: String,
    uuId: String,
  ): Flow<LeadFeedbackResultWithAnswers?>

  fun getAllFeedback(): Flow<List<MeetingFeedbackQuestionModel>>

  fun updateMeetingFeedbackQuestionModel(questionList: List<MeetingFeedbackQuestionModel>)
  fun clearFeedbackQuestions(feedbackQuestionWithOptionsList: List<LeadFeedbackResultModel>)
  fun insertMeetingFeedbackQuestionModel(questions: List<MeetingFeedbackQuestionModel>): List<Long>

  suspend fun deleteFeedbackForMeeting(meetingId: String)
  suspend fun saveFeedbackAnswers(answers: List<String>, userId: String)

  suspend fun loadFeedbackState()

  /**
   * Returns whatever upsert returns, using insertMeetingFeedbackQuestionModel and
   * updateMeetingFeedbackQuestionModel as its two operations.
   */
  suspend fun saveFeedbackQuestionsWithSync(
    feedbackQuestions: List<MeetingFeedbackQuestionModel>,
  ) = upsert(
    elements = feedbackQuestions,
    insert = this::insertMeetingFeedbackQuestionModel,
    update = this::updateMeetingFeedbackQuestionModel,
  )

  /**
   * Clearing runs first, on the rows for feedback.results. The answers are then inserted, and the
   * custom feedback is written last through an update.
   */
  suspend fun saveFeedback(feedback: SaveFeedbackDatabaseData) {
    // clear feedback
    clearFeedbackQuestions(feedback.results)
    insertFeedbackQuestions(
      feedbackQuestions = feedback.answers,
    )
    updateFeedbackQuestions(feedback.customFeedback)
  }
}

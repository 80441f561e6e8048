package app.meeting.db

import app.db.upsert
import app.sync.SaveFeedbackDatabaseData
import kotlinx.coroutines.flow.Flow

interface MeetingFeedbackRepository {
  suspend fun updateFeedbackQuestions(feedbackQuestions: List<MeetingFeedbackOptionModel>)
  suspend fun updateFeedbackOptions(feedbackOptions: List<MeetingFeedbackOptionModel>)
  suspend fun updateQuestionPosition(feedbackId: String, position: Int)
  suspend fun insertFeedbackQuestions(feedbackQuestions: List<MeetingFeedbackOptionModel>)
  suspend fun insertFeedbackOptions(feedbackOptions: List<MeetingFeedbackOptionModel>)
  suspend fun insertFeedbackAnswers(feedbackAnswers: List<MeetingFeedbackAnswerModel>)

  fun getFeedbackFlow(
    meetingId: String,
    uuId: String,
  ): Flow<List<FeedbackState>>

  fun getAllFeedback(): Flow<List<FeedbackState>>

  fun updateMeetingFeedbackQuestionModel(questionList: List<MeetingFeedbackQuestionWithFilledAnswers>)
  fun clearFeedbackQuestions(feedbackQuestionWithOptionsList: List<MeetingFeedbackQuestionWithOptions>)
  fun insertMeetingFeedbackQuestionModel(questions: List<MeetingFeedbackQuestionWithFilledAnswers>): List<Long>

  suspend fun deleteFeedbackForMeeting(meetingId: String)
  suspend fun saveFeedbackAnswers(answers: List<MeetingFeedbackAnswerModel>, userId: String)

  suspend fun loadFeedbackState()

  suspend fun saveFeedbackQuestionsWithSync(
    feedbackQuestions: List<MeetingFeedbackQuestionWithFilledAnswers>,
  ) = upsert(
    elements = feedbackQuestions,
    insert = this::insertMeetingFeedbackQuestionModel,
    update = this::updateMeetingFeedbackQuestionModel,
  )

  /**
   * Replaces a meeting's feedback in this order: clear the existing questions for the results,
   * insert the answers as questions, then apply the custom feedback updates.
   */
  suspend fun saveFeedback(feedback: SaveFeedbackDatabaseData) {
    // clear feedback
    clearFeedbackQuestions(feedback.results)
    // The insert has to run after the clear; otherwise the rows just inserted could be cleared as
    // well.
    insertFeedbackQuestions(
      feedbackQuestions = feedback.answers,
    )
    updateFeedbackQuestions(feedback.customFeedback)
  }
}

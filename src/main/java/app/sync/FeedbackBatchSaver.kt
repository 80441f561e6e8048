/*
 * Writes a feedback batch to the database: the option strings first, then the questions converted
 * to MeetingFeedbackQuestionModel.
 */
package app.sync

import app.model.MeetingFeedbackQuestionModel
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson

internal class FeedbackBatchSaver(
    private val options: List<String>,
    private val questions: List<FeedbackQuestionJson>,
) {
    suspend operator fun invoke(db: MainDatabase) {
        // 2500 options run as three inserts of 999, 999 and 502; an empty list inserts nothing.
        options.chunked(999).forEach { db.userDao().insertFeedbackOptions(it) }
        db.userDao().saveFeedbackQuestionsWithSync(questions.map(::MeetingFeedbackQuestionModel))
    }
}

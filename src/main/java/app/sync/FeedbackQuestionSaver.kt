/*
 * Saves feedback questions in two steps. First, depending on the list size, it either inserts the
 * question ids as feedback answers or only loads feedback state. Then it saves the questions as
 * MeetingFeedbackQuestionModel.
 */
package app.sync

import app.model.MeetingFeedbackQuestionModel
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson

internal class FeedbackQuestionSaver(private val questions: List<FeedbackQuestionJson>) {
    suspend operator fun invoke(database: MainDatabase) {
        // 998 questions take the insert branch, while 999 or more take the load branch.
        if (questions.size < 999) {
            database.userDao().insertFeedbackAnswers(questions.map { it.id })
        } else {
            database.userDao().loadFeedbackState()
        }
        database.userDao().saveFeedbackQuestionsWithSync(questions.map(::MeetingFeedbackQuestionModel))
    }
}

/*
 * Converts each emitted list of question models into feedback questions and forwards only those
 * whose type is neither unknown nor general.
 */
package app.sync

import app.mapping.toFeedbackQuestion
import app.model.MeetingFeedbackQuestionModel
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import feedback.FeedbackQuestion
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionFilterCollector(
    private val collector: FlowCollector<List<FeedbackQuestion>>
) : FlowCollector<List<MeetingFeedbackQuestionModel>> {

    override suspend fun emit(value: List<MeetingFeedbackQuestionModel>) {
        // Mapping comes first because the type checked is the converted question's type. An empty
        // or fully filtered list is still emitted, as an empty list.
        val list = value
            .map { it.toFeedbackQuestion() }
            .filter {
                it.type != MeetingFeedbackQuestionType.UNKNOWN &&
                    it.type != MeetingFeedbackQuestionType.GENERAL
            }
        collector.emit(list)
    }
}

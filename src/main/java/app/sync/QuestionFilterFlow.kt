/*
 * Wraps an upstream flow of question model lists so each collector receives converted lists with
 * unknown and general questions removed.
 */
package app.sync

import app.model.MeetingFeedbackQuestionModel
import feedback.FeedbackQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionFilterFlow(
    private val upstream: Flow<List<MeetingFeedbackQuestionModel>>
) : Flow<List<FeedbackQuestion>> {

    override suspend fun collect(collector: FlowCollector<List<FeedbackQuestion>>) {
        upstream.collect(QuestionFilterCollector(collector))
    }
}

/*
 * Forwards each nullable feedback-with-answers value downstream as a feedback summary; a null
 * value is passed on as null without conversion.
 */
package app.sync

import app.comment.relation.LeadFeedbackResultWithAnswers
import app.mapping.toFeedbackSummary
import feedback.FeedbackResult
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingFeedbackMapCollector(
    private val collector: FlowCollector<FeedbackResult?>
) : FlowCollector<LeadFeedbackResultWithAnswers?> {

    override suspend fun emit(value: LeadFeedbackResultWithAnswers?) {
        collector.emit(value?.toFeedbackSummary())
    }
}

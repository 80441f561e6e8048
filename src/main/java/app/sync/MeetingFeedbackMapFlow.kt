/*
 * Wraps an upstream flow of nullable feedback-with-answers records so each collector receives them
 * converted to nullable feedback results.
 */
package app.sync

import app.comment.relation.LeadFeedbackResultWithAnswers
import feedback.FeedbackResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingFeedbackMapFlow(private val upstream: Flow<LeadFeedbackResultWithAnswers?>) : Flow<FeedbackResult?> {

    override suspend fun collect(collector: FlowCollector<FeedbackResult?>) =
        upstream.collect(MeetingFeedbackMapCollector(collector))
}

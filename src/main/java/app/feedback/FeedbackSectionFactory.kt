/*
 * Maps each SubmissionState to its FeedbackSection subclass, passing the feedback result only to
 * the two result states.
 */
package app.feedback

import app.agenda.SubmissionState
import feedback.FeedbackResult
import welrozo.FeedbackFormViewModel.FeedbackFormViewState

fun SubmissionState.createSection(
    feedback: FeedbackResult?,
    data: FeedbackFormViewState?
): FeedbackSection = when (this) {
    SubmissionState.UNSENT -> UnsentSection(data)
    SubmissionState.USER_RESULT -> UserResultSection(feedback, data)
    SubmissionState.LEAD_RESULT -> LeadResultSection(feedback, data)
}

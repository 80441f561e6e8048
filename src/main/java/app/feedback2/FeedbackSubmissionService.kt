/*
 * Passes a meeting's feedback answer straight to the feedback repository, with no validation or
 * error handling.
 */
package app.feedback2

import app.meeting.schedule.FeedbackRepository

class FeedbackSubmissionService(
    private val feedbackRepository: FeedbackRepository
) {
    suspend fun submitFeedback(meetingId: String, answer: Int) {
        feedbackRepository.updateMeetingFeedback(meetingId, answer)
    }
}

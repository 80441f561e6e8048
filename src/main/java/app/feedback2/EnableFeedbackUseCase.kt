/*
 * Enables feedback for a meeting by creating a feedback form on the server and storing its id,
 * deeplink and answer counts on the local meeting. If creation answers 409, the form is read from
 * the meeting fetched from the server instead. Both paths share enableFeedback, which rejects a
 * missing form or id. Exceptions become a Left through the failure mapper.
 */
package app.feedback2

import app.meeting.schedule.MeetingDataSource
import app.network.auth.FailureMapper
import app.state.Either

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.CreateFeedbackFormRequest
import ch.velsator.boardroom.sync.api.models.FeedbackJson
import feedback.FeedbackForm
import sync.api.service.BoardroomService
import timber.log.Timber

import retrofit2.HttpException

class EnableFeedbackUseCase(
    private val syncService: BoardroomService,
    private val repository: MeetingDataSource,
    private val apiErrorHandler: FailureMapper,
) {

    suspend fun createFeedbackForm(senderId: String, meetingId: String): Either<Failure, Unit> {
        return try {
            // An HttpException whose code() is not 409 is rethrown here and handled by the outer catch like any
            // other exception.
            try {
                val request = CreateFeedbackFormRequest(
                    meetingId,
                    senderId,
                )
                val response = syncService.createFeedbackSurvey(request)
                // The whole response is passed so that its description can be logged if the form
                // is missing.
                enableFeedback(response.results, meetingId, response)
            } catch (exception: HttpException) {
                // 409: the form already exists, so take it from the meeting instead.
                if (exception.code() == 409) {
                    fetchMeetingAndEnable(meetingId)
                } else {
                    throw exception
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Exception occurred during enabling feedback: $senderId")
            Either.Left(apiErrorHandler.toFailure(exception))
        }
    }

    /**
     * Exceptions here, including a failing getMeeting, propagate out of the inner catch to the
     * outer catch in createFeedbackForm.
     */
    private suspend fun fetchMeetingAndEnable(meetingId: String): Either<Failure, Unit> {
        val meeting = syncService.getMeeting(meetingId)
        val feedbackForm = meeting.results?.feedback
        return enableFeedback(feedbackForm, meetingId, meeting)
    }

    private suspend fun enableFeedback(
        feedbackForm: FeedbackJson?,
        meetingId: String,
        response: BaseResponse<*>
    ): Either<Failure, Unit> {
        val id = feedbackForm?.id
        // Both checks are needed because id is nullable even when the form exists, and either one
        // missing yields a generic API failure.
        return if (feedbackForm == null || id == null) {
            val message =
                "general error occurred during enabling feedback: ${response.description} ${feedbackForm?.id}, ${feedbackForm?.deeplink}"
            Timber.e(message)
            Either.Left(Failure.GeneralApiError())
        } else {
            // Missing optional fields default to an empty deeplink and zero counts, so a form with
            // only id "f1" is stored as ("f1", "", 0, 0).
            val form = FeedbackForm(
                id,
                feedbackForm.deeplink ?: "",
                feedbackForm.unreadAnswers ?: 0,
                feedbackForm.totalAnswers ?: 0
            )
            repository.updateMeeting(meetingId, form)
            Either.Right(Unit)
        }
    }

    companion object
}

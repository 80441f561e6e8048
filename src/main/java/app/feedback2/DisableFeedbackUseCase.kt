/*
 * Deletes a meeting's feedback survey on the server and, only after a successful response, clears
 * the locally stored form; every outcome is returned as an Either.
 */
package app.feedback2

import app.meeting.schedule.MeetingDataSource
import app.network.auth.FailureMapper
import app.state.Either

import ch.velsator.boardroom.core.exception.Failure
import sync.api.service.BoardroomService
import timber.log.Timber

class DisableFeedbackUseCase(
    private val syncService: BoardroomService,
    private val repository: MeetingDataSource,
    private val apiErrorHandler: FailureMapper
) {
    suspend fun disableFeedback(meetingId: String, id: String): Either<Failure, Unit> {
        return try {
            val response = syncService.deleteFeedbackSurvey(meetingId)
            // A non-success response becomes a generic API failure and leaves local data
            // unchanged, while thrown errors are converted by the failure mapper.
            if (response.isSuccess) {
                repository.updateMeeting(id, null)
                Either.Right(Unit)
            } else {
                Timber.w("general error occurred during disabling feedback: $meetingId")
                Either.Left(Failure.GeneralApiError())
            }
        } catch (error: Exception) {
            Timber.e(error, "error occurred during disabling feedback: $meetingId")
            Either.Left(apiErrorHandler.toFailure(error))
        }
    }
}

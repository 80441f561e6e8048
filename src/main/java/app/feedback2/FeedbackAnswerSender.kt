/*
 * Submits feedback answers to the boardroom service and reports the outcome as an Either instead
 * of throwing. A successful response's result is tagged with the event id and saved locally. Any
 * exception thrown during the call or the save is mapped to a Failure.
 */
package app.feedback2

import app.meeting.schedule.FeedbackRepository
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerRequestJson
import sync.api.service.BoardroomService
import timber.log.Timber

/**
 * Encapsulates logic of sending feedback answers to the server while
 * * hiding inner logic of how it's implements and keeps converting logic in one place
 * * exposing Either with all possible errors to the caller
 * */
class FeedbackAnswerSender(
        private val service: BoardroomService,
        private val feedbackRepository: FeedbackRepository,
        private val apiErrorHandler: FailureMapper) {

    suspend fun sendFeedbackAnswer(json: FeedbackAnswerRequestJson, eventId: String): Either<Failure, Unit> {
        return try {
            val response = service.submitFeedbackAnswers(answers = json)
            // An unsuccessful flag returns a generic API error at once, without saving anything.
            if (response.isSuccess.not()) {
                Timber.e("general error occurred during sending meeting feedback")
                return Either.Failure(Failure.GeneralApiError())
            }
            response.results?.let {
                // The stored answer is keyed by the caller's event id, overwriting whatever roomId
                // the server sent.
                it.roomId = eventId
                feedbackRepository.saveFeedbackAnswer(it)
                Either.Success(Unit)
            } ?: run {
                Timber.e("server return empty success result while sending feedback")
                Either.Failure(Failure.GeneralApiError())
            }
        } catch (e: Exception) {
            // Only server errors are inspected further; every other mapped failure goes back
            // unchanged.
            return when (val exception = apiErrorHandler.toFailure(e)) {
                is Failure.ServerError -> {
                    // The server code "survey_disabled" becomes FeedbackDisabled; other server
                    // errors pass through as they are.
                    Either.Failure(if (exception.code == "survey_disabled") Failure.FeedbackDisabled else exception)
                }
                else -> {
                    Either.Failure(exception)
                }
            }
        }
    }
}

/*
 * Fetches a meeting's aggregated feedback survey results, maps them to the domain model and
 * returns an Either.
 */
package app.feedback2

import app.mapping.toAggregatedResults
import app.network.auth.FailureMapper
import app.state.Either

import ch.velsator.boardroom.core.exception.Failure
import feedback.FeedbackAggregatedResult
import feedback.FeedbackResult
import sync.api.service.BoardroomService
import timber.log.Timber

class FeedbackAggregatedResultsFetcher(
    private val service: BoardroomService,
    private val apiErrorHandler: FailureMapper
) {

    suspend fun fetchAggregatedResults(meetingId: String): Either<Failure, FeedbackAggregatedResult> {
        return try {
            val response = service.getFeedbackSurveyResults(meetingId)
            // A non-success response becomes a generic API failure whatever its details.
            if (response.isSuccess) {
                val resultsJson = response.results
                // A successful response without results is not an error: it yields an empty result
                // with no entries in either list and both counts at zero.
                val results = resultsJson?.toAggregatedResults() ?: FeedbackAggregatedResult(
                    FeedbackResult(
                        emptyList(),
                        emptyList()
                    ),
                    0,
                    0
                )
                Either.Right(results)
            } else {
                Timber.e("general error occurred during getting aggregated meeting feedback")
                Either.Left(Failure.GeneralApiError())
            }
        } catch (ex: Exception) {
            Either.Left(apiErrorHandler.toFailure(ex))
        }
    }
}

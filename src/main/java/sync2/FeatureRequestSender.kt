/*
 * Sends a minutes feature request for a room through the sync service and turns the reply into an
 * Either. The request always has the minutes feature type, and the response is mapped by toResult.
 * Any thrown exception becomes Failure2 carrying that exception instead of leaving the method.
 */
package sync2

import app.result.Outcome
import app.state.Either
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.api.NoResult
import ch.velsator.boardroom.feature.featurerequest.FeatureRequestType
import ch.velsator.boardroom.sync.api.models.FeatureRequestJson
import sync.api.service.BoardroomService

class FeatureRequestSender constructor(private val syncService: BoardroomService) {
    private fun toResult(response: BaseResponse<NoResult>): Either<Outcome, Unit> {
        // Success needs isSuccess and non-null results; any other response becomes Failure(Idle)
        // with no cause.
        return if (response.results?.takeIf { response.isSuccess } != null) {
            Either.Success(Unit)
        } else {
            Either.Failure(Outcome.Idle)
        }
    }

    /**
     * A null textToSend is passed through unchanged as the message.
     */
    private fun buildFeatureRequest(roomId: String, textToSend: String?): FeatureRequestJson {
        return FeatureRequestJson(
            featureRequestType = FeatureRequestType.MINUTES_FEATURE,
            message = textToSend,
            roomId = roomId
        )
    }

    suspend fun sendFeatureRequest(roomId: String, textToSend: String?): Either<Outcome, Unit> {
        return try {
            toResult(syncService.sendFeatureRequest(buildFeatureRequest(roomId, textToSend)))
        } catch (e: Exception) {
            Either.Failure(Outcome.Failure2(e))
        }
    }
}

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
        // Success needs isSuccess and non-null results; any other response becomes Error2(Idle)
        // with no cause.
        return if (response.results?.takeIf { response.isSuccess } != null) {
            Either.Success(Unit)
        } else {
            Either.Error2(Outcome.Idle)
        }
    }

    private fun buildFeatureRequest(roomId: String, textToSend: String): FeatureRequestJson {
        return FeatureRequestJson(
            type = FeatureRequestType.MINUTES_FEATURE,
            description = textToSend,
            sourceId = roomId
        )
    }

    suspend fun sendFeatureRequest(roomId: String, textToSend: String): Either<Outcome, Unit> {
        return try {
            toResult(syncService.sendFeatureRequest(buildFeatureRequest(roomId, textToSend)))
        } catch (e: Exception) {
            Either.Error2(Outcome.Error2(e))
        }
    }
}

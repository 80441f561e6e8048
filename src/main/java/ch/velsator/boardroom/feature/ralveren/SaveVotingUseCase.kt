/*
 * Fetches a meeting from the remote service. When the response status is success and it has raw
 * results, it stores those results in the meeting data source together with the agenda item id.
 * Any exception is turned into a Failure by the mapper. In every other case the result is
 * Success(Unit), even when nothing was stored.
 */
package ch.velsator.boardroom.feature.ralveren

import app.coroutines.CoroutineRunner
import app.meeting.schedule.MeetingDataSource
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import javax.inject.Inject
import sync.api.service.BoardroomService

class SaveVotingUseCase @Inject constructor(
    private val syncService: BoardroomService,
    private val welroZoRepository: MeetingDataSource,
    private val apiErrorHandler: FailureMapper
) : CoroutineRunner<Any?, Either<Failure, Unit>>() {

    data class SaveVotingParams(
        val meetingId: String,
        val agendaItemId: String
    )

    override suspend fun runTask(params: Any?): Either<Failure, Unit> {
        /**
         * Params must be a SaveVotingParams; the cast runs before the try, so any other type
         * throws from runTask instead of becoming a Failure.
         */
        return saveVoting(params as SaveVotingParams)
    }

    suspend fun saveVoting(params: SaveVotingParams): Either<Failure, Unit> {
        try {
            val meetingResponse = syncService.getMeeting(params.meetingId)
            // The status is compared case-insensitively, so "SUCCESS" also passes.
            if (meetingResponse.status.equals("success", true)) {
                val meetingJson = meetingResponse.rawResults
                if (meetingJson != null) {
                    welroZoRepository.storeMeetingTopic(meetingJson, params.agendaItemId)
                }
            }
            return Either.Success(Unit)
        } catch (e: Exception) {
            return Either.Failure(apiErrorHandler.toFailure(e))
        }
    }
}

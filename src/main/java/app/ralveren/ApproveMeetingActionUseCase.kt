/*
 * Approves the event named by params and stores the server's approval flag locally once the reply
 * is confirmed. Any thrown exception is mapped to a Failure.
 */
package app.ralveren

import app.approvals.ApprovalApi
import app.coroutines.CoroutineRunner
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

class ApproveMeetingActionUseCase(
    private val api: ApprovalApi,
    private val errorHandler: FailureMapper,
    private val repository: MeetingActionRepository
) : CoroutineRunner<String, Either<Failure, Unit>>() {

    override suspend fun runTask(params: String): Either<Failure, Unit> = try {
        val response = api.approveEvent(params)
        val rawResults = response.rawResults

        // A non-success status (case-insensitive), missing results or a reply for a different
        // event all become ServerError, and the repository is left untouched.
        if (!response.status.equals("success", ignoreCase = true) ||
            rawResults == null ||
            !rawResults.event.equals(params, ignoreCase = true)
        ) {
            Either.Failure(Failure.ServerError(response.description, response.errors))
        } else {
            repository.setMeetingFlag(params, rawResults.isApproved)
            Either.Success(Unit)
        }
    } catch (e: Exception) {
        Either.Failure(errorHandler.toFailure(e))
    }
}

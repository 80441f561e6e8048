/*
 * Sends an add or remove of a quick reaction on an agenda comment to the boardroom service and
 * turns the result into an Either. HTTP errors and thrown exceptions both become a Failure through
 * the FailureMapper.
 */
package reactions

import app.state.Either
import app.network.auth.FailureMapper
import ch.velsator.boardroom.core.exception.Failure
import sync.api.service.BoardroomService
import timber.log.Timber

class AddQuickReactionUseCase(
    private val syncService: BoardroomService,
    private val apiErrorHandler: FailureMapper
) {

    suspend fun addQuickReaction(action: SmartAction, commentId: String, reaction: String): Either<Failure, Unit> {
        try {
            // Add calls the update endpoint and Remove calls the delete endpoint; as an expression
            // this when must cover every SmartAction.
            val response = when (action) {
                SmartAction.Add -> { syncService.updateAgendaCommentReaction(commentId, reaction) }
                SmartAction.Remove -> { syncService.deleteAgendaCommentReaction(commentId, reaction) }
            }
            if (response.isSuccessful) {
                return Either.Success(Unit)
            } else {
                Timber.e("Add quick reaction error: ${response.code()} ${response.message()}")
                return Either.Failure(apiErrorHandler.fromRawResponse(response))
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception on add quick reaction")
            return Either.Failure(apiErrorHandler.toFailure(e))
        }
    }

}

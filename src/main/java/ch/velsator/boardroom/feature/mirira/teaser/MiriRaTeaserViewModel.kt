/*
 * Sends request text for the currently selected room and exposes progress as TeaserState LiveData.
 * sendMinutes sets Loading and then sends the request in a coroutine. On success it saves a
 * user-state record for the room and sets Success. On failure the outcome becomes a Failure
 * carrying a retry that calls sendMinutes again, and that Failure then becomes an error state.
 */
package ch.velsator.boardroom.feature.mirira.teaser

import androidx.lifecycle.MutableLiveData
import app.core.base.BaseViewModel
import ch.velsator.boardroom.core.exception.Failure
import app.network.auth.FailureMapper
import kotlinx.coroutines.launch
import sync2.FeatureRequestSender
import sync2.MiriRaTeaserRequestDetailsInput
import app.result.Outcome
import app.room.RoomContext
import userstate.UserState
import userstate.UserStateSaver

class MiriRaTeaserViewModel(
    private val sendMinutesRequest: FeatureRequestSender,
    private val apiErrorHandler: FailureMapper,
    private val saveUserStateHandler: UserStateSaver,
    private val roomContext: RoomContext,
) : BaseViewModel() {

    val state = MutableLiveData<TeaserState>()

    fun sendMinutes(input: MiriRaTeaserRequestDetailsInput) {
        setLoading()
        launch {
            // The room is read on every call, so a retry targets the room selected at retry time.
            val targetId = roomContext.selection.value.requireRoomId()
            sendMinutesRequest.sendFeatureRequest(targetId, input.requestText)
                .fold(
                    fnL = {
                        retryAfterFailure(input, it)
                    },
                    fnR = {
                        saveUserState(targetId)
                        setState(TeaserState.Success)
                    }
                )
        }
    }

    /**
     * The retry captures input, so a re-send repeats the same text and passes through Loading
     * again.
     */
    private fun retryAfterFailure(input: MiriRaTeaserRequestDetailsInput, outcome: Outcome) {
        handleFailure(outcome) { sendMinutes(input) }
    }

    private fun saveUserState(targetId: String) {
        saveUserStateHandler.persistUserState(UserState.MinutesFeatureRequestedState(targetId))
    }

    private fun handleFailure(outcome: Outcome, retry: () -> Unit) {
        setState(
            outcome
                .toFailure(retry)
                .toErrorState()
        )
    }

    /**
     * Only auth and network failures are also emitted as events; other failures just set
     * GeneralError.
     */
    private fun Failure.toErrorState(): TeaserState.ErrorState =
        when (this) {
            is Failure.AuthError -> {
                emitFailure(this)
                TeaserState.AuthError
            }
            is Failure.NetworkConnection -> {
                emitFailure(this)
                TeaserState.NetworkError
            }
            else -> TeaserState.GeneralError
        }

    /**
     * An Idle outcome on the failure branch is treated as a general API error with the same retry.
     */
    private fun Outcome.toFailure(retry: () -> Unit) =
        when (this) {
            is Outcome.Failure2 -> apiErrorHandler.toFailure(exception, retry)
            Outcome.Idle -> Failure.GeneralApiError(retry)
        }

    private fun setLoading() = setState(TeaserState.Loading)
    private fun setState(newState: TeaserState) {
        state.value = newState
    }
}

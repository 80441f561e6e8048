/*
 * Turns one fetch of MiriRa history into a flow of list items for display. observeMiriRa first
 * emits a single item keyed by a fixed resource id, then runs one fetch inside a channel flow. On
 * success the fetched list is sent unchanged. On failure the Outcome is mapped to a Failure, then
 * to an error state chosen by failure kind, and sent as a one-item list. The onFailure and onRetry
 * callbacks pass through unchanged to those error states.
 */
package app.selvenor

import app.list.decor.ItemComparator
import app.list.decor.KeyFactory.keyOf
import app.list.decor.withData
import app.network.auth.FailureMapper
import app.result.Outcome
import app.taskhistory.ErrorStateBase
import app.mirira.history.MiriRaFetcher
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive

class MiriRaLoader(
    private val fetchMiriRaHistory: MiriRaFetcher,
    private val apiErrorHandler: FailureMapper
) {

    fun observeMiriRa(
        input: MiriRaInput,
        onFailure: (Failure) -> Unit,
        onRetry: () -> Unit
    ): Flow<List<ItemComparator>> = channelFlow<List<ItemComparator>>{
        fetchMiriRa(input, onFailure, onRetry)
    }
        .onStart { emitMessage() }

    private suspend fun ProducerScope<List<ItemComparator>>.fetchMiriRa(
        input: MiriRaInput,
        onFailure: (Failure) -> Unit,
        onRetry: () -> Unit
    ) {
        val result = fetchMiriRaHistory
            .fetch( input )
        result
            .foldSuspend(
                { failure ->
                    if (coroutineContext.isActive) { send(
                        failure.mapResultToViewModel(onFailure, onRetry)
                    ) }
                },
                { viewModel ->
                    if (coroutineContext.isActive) send(
                        viewModel
                    )
                }
            )
    }

    private fun Outcome.mapResultToViewModel(
        onFailure: (Failure) -> Unit,
        onRetry: () -> Unit
    ) = listOf(toFailure(onRetry).map(onFailure, onRetry).withData(2131558662))

    private fun Failure.map(
        onFailure: (Failure) -> Unit,
        onRetry: () -> Unit
    ): ErrorStateBase = when (this) {
        is Failure.NetworkConnection -> ErrorStateBase.NoNetworkErrorState { onFailure(this) }
        is Failure.AuthError -> {
            // For this case onFailure runs at once while mapping, whereas for NetworkConnection it
            // runs only when the error state invokes its action.
            onFailure(this)
            ErrorStateBase.ServerErrorState(onRetry)
        }
        else -> ErrorStateBase.UnknownErrorState(onRetry)
    }

    private fun Outcome.toFailure(onRetry: () -> Unit): Failure =
        when (this) {
            is Outcome.Failure2 -> apiErrorHandler.toFailure(exception, onRetry)
            // Idle carries no exception to map, so it becomes a general API error that keeps the
            // retry callback.
            Outcome.Idle -> Failure.GeneralApiError(onRetry)
        }

    private suspend fun FlowCollector<List<ItemComparator>>.emitMessage() {
        emit(listOf(keyOf(2131558664)))
    }
}

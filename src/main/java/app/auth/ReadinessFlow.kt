/*
 * Turns connectivity, auth status and auth state emissions into a READY or NOT_READY stream. READY
 * needs both a Connected network and a USER_LOGGED status.
 */
package app.auth

import app.auth.status.AuthStatus
import app.auth2.AuthStateManager
import app.network.NetworkState
import app.util.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ReadinessFlow(
    private val connectivityFlow: Flow<NetworkState>,
    private val authStatusRepository: Repository,
    private val authStateManager: AuthStateManager
) {

    /**
     * Each read builds a new flow. combine emits only after all three sources have emitted. The
     * auth state value is ignored, but each change recomputes the state, and repeats are then
     * dropped.
     */
    val readiness: Flow<ReadinessState>
        get() = combine(
            connectivityFlow.distinctUntilChanged(),
            authStatusRepository.store.distinctUntilChanged(),
            authStateManager.state.asFlow()
        ) { isInternetConnected, authStatus, _ ->
            if (isInternetConnected == NetworkState.Connected && authStatus == AuthStatus.USER_LOGGED) {
                ReadinessState.READY
            } else {
                ReadinessState.NOT_READY
            }
        }.distinctUntilChanged()

}

/*
 * Holds a helper that suspends until a network state flow emits Connected.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

abstract class NetworkConnectivity {
    companion object {
        suspend fun awaitConnected(flow: Flow<NetworkState>) = flow.first { it == NetworkState.Connected }
    }
}

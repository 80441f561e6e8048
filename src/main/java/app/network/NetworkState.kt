/*
 * The two values that NetworkMonitor publishes: Connected or Disconnected.
 */
package app.network

sealed class NetworkState {
    object Connected : NetworkState()
    object Disconnected : NetworkState()
}

/*
 * Tracks whether the device has a usable network and exposes the result as a state flow. The flow
 * is seeded from a one-off capability check at construction. After that, a default-network
 * callback registered in init updates it. isConnected bypasses the flow and recomputes the state
 * on each read.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.schedulers.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val dispatchersProvider: SchedulerProvider
) : CoroutineScope {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // StateFlow drops an update equal to the current value, so repeated callbacks do not
            // re-notify.
            state.value = NetworkState.Connected
        }

        override fun onLost(network: Network) {
            state.value = NetworkState.Disconnected
        }
    }

    private val state = MutableStateFlow(currentState())

    /**
     * Property initializers and init blocks run in declaration order, so state already exists when
     * callbacks can start; placing this above state would let a callback write an uninitialized
     * field.
     */
    init {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Counts the active network as Connected if it uses any of the five listed transports; no
     * active network or missing capabilities gives Disconnected. Example: a network reporting only
     * TRANSPORT_WIFI yields Connected.
     */
    private fun currentState(): NetworkState {
        val activeNetwork = connectivityManager.activeNetwork ?: return NetworkState.Disconnected

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return NetworkState.Disconnected
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                NetworkState.Connected
            }
            else -> {
                NetworkState.Disconnected
            }
        }
    }

    val isConnected
        get() = currentState() == NetworkState.Connected

    fun getState(): Flow<NetworkState> = state
    /**
     * Each read builds a fresh SupervisorJob with the computation context from SchedulerProvider,
     * so coroutines launched here share no parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + dispatchersProvider.computationScheduler
}

/*
 * Fails each request before any network call with NoConnectivityException when NetworkMonitor
 * reports no connection; FailureMapper turns that exception into a NetworkConnection failure.
 */
package app.network.auth

import app.network.NetworkMonitor
import app.network.NoConnectivityException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val connectivityManager: NetworkMonitor) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val isInternetAvailable = connectivityManager.isConnected

        return if (isInternetAvailable) {
            // Rebuilding through newBuilder yields an equal request, which is then sent unchanged.
            val builder = chain.request().newBuilder()
            chain.proceed(builder.build())
        } else {
            throw NoConnectivityException()
        }
    }
}

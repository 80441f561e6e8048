package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's version and the device's User-Agent line to every request, as the socket does.
 */
class HeaderInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("x-app-version", "21.6.0.186")
                .header("User-Agent", userAgent)
                .build()
        )
}

/*
 * Builds socket.io Managers for one endpoint that retry with backoff and send version, user agent
 * and bearer-token headers. The headers are attached by listening for each new transport and
 * filling its request-header map, so every request that transport makes carries them.
 */
package app.socket

import io.socket.client.Manager
import io.socket.engineio.client.Transport
import java.net.URI
import java.util.concurrent.TimeUnit

class SocketConnectionConfig(private val userAgent: String, private val endpoint: String) {

    /**
     * Parsed only on first use, so a malformed endpoint throws at the first optionsWithToken call,
     * not at construction.
     */
    private val uri by lazy { URI(endpoint) }

    /**
     * A getter, so each Manager gets fresh Options: reconnect delays grow from one to five
     * seconds, with a randomization factor of 0.1.
     */
    private val defaultOptions: Manager.Options
        get() {
            return Manager.Options().apply {
                reconnectionDelay = TimeUnit.SECONDS.toMillis(1)
                reconnectionDelayMax = TimeUnit.SECONDS.toMillis(5)
                randomizationFactor = 0.1
            }
        }

    private fun Manager.applyHeaders(vararg headers: Pair<String, String>): Manager {
        // Runs for each transport the manager creates; each header replaces any value list already
        // stored under its key.
        this.on("transport") { transport ->
            (transport[0] as Transport).let {
                it.on("requestHeaders") { requestHeaders ->
                    (requestHeaders[0] as MutableMap<String, List<String>>).apply {
                        headers.forEach { (key, value) ->
                            this[key] = listOf(value)
                        }
                    }
                }
            }

        }
        return this
    }


    /**
     * Returns a new Manager on each call, with the token sent as "Bearer <token>" in
     * Authorization.
     */
    fun optionsWithToken(token: String) : Manager {
        return Manager(uri, defaultOptions).applyHeaders(
            "x-app-version" to "21.6.0.186",
            "User-Agent" to userAgent,
            "Authorization" to "Bearer $token"
        )
    }

    companion object {
        const val PROTOCOL_VERSION = 8
    }
}

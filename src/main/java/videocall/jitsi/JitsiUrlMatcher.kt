/*
 * Reports whether text contains the host of the endpoint URL given at construction.
 */
package videocall.jitsi

import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL

class JitsiUrlMatcher(jitsiEndpoint: URL) {

    private val endpoint = jitsiEndpoint

    fun containsEndpointHost(text: String): Boolean {
        return try {
            // A plain substring test, so the host appearing anywhere in the text counts.
            text.contains(endpoint.host)
        } catch (e: MalformedURLException) {
            Timber.e(e, "Unable to parse jitsi endpoint")
            false
        }
    }
}

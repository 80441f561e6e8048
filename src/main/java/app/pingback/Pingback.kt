/*
 * Derives primaryId and pingbackId from KeyInfo once at construction, prefixing the API key and an
 * underscore unless redirectToSandbox is set.
 */
package app.pingback

import android.util.Log
import identity.KeyInfo
import redaction.Redactor

class Pingback(
    private val apiKey: String,
    private val redirectToSandbox: Boolean = false,
    private val showLogcat: Boolean = false,
) {

    var pingbackId: String? = ""
        private set
    var primaryId = ""
        private set

    init {
        val prefix = buildString {
            if (!redirectToSandbox) append(apiKey).append("_")
        }
        val keyInfo = KeyInfo(prefix)
        primaryId = keyInfo.primaryId
        pingbackId = keyInfo.pingbackId
        // Logs only when enabled and the id is non-empty, and redacts it first.
        if (showLogcat
            && pingbackId != null
            && pingbackId?.isNotEmpty() == true
        ) {
            Log.v("PINGBACK", Redactor.redact(pingbackId.orEmpty()))
        }
    }
}

/*
 * Returns the first socket argument as JSON text, or null unless it is a JSONObject.
 */
package app.socket2

import com.squareup.moshi.Moshi

import org.json.JSONObject

class SocketPayloadParser(val moshi: Moshi) {

    fun Array<Any>.extractJsonPayload(): String? {
        val payload = firstOrNull()
        return (payload as? JSONObject)?.toString()
    }
}

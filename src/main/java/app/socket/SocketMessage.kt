/*
 * Base for named socket messages; toString yields only the event name.
 */
package app.socket

import org.json.JSONObject

sealed class SocketMessage(val name: String, val payload: JSONObject?) {
    override fun toString(): String {
        return name
    }
}

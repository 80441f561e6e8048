/*
 * Holds the current room id and room name in atomic references that any thread can read or set,
 * and reports connectivity for event properties.
 */
package app.analytics

import app.network.NetworkMonitor
import java.util.concurrent.atomic.AtomicReference

class AnalyticsContext(
    private val connectivityManager: NetworkMonitor
) {
    private val roomId = AtomicReference<String>()
    private val roomName = AtomicReference("null")

    fun clearRoomName() = roomName.set("")

    /**
     * Prefers the room id, then a non-blank room name; with no id after clearRoomName, this
     * returns "null".
     */
    fun getRoomIdOrDefault(): String =
        getRoomId()
            ?: roomName.get()
                ?.takeUnless { it.isBlank() }
            ?: "null"

    fun getRoomId(): String? = roomId.get()

    fun isOnline(): Boolean = connectivityManager.isConnected

    fun setAllRoomsName() = roomName.set("all rooms")

    fun setRoomName(value: String) = roomName.set(value)

    fun setRoomId(value: String?) = roomId.set(value)
}

/*
 * Models a presence event read from JSON: event_type maps to JOINED or DISCONNECTED, while sid and
 * member_id default to empty strings when absent.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresenceStateUpdateResponse(
    @Json(name = "event_type")
    var type: Type? = null,
    @Json(name = "sid")
    var sid: String = "",
    @Json(name = "member_id")
    var memberId: String = ""
) {

    @Keep
    enum class Type {
        @Json(name = "joined")
        JOINED,

        @Json(name = "disconnected")
        DISCONNECTED
    }
}

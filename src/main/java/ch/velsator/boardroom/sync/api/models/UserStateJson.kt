/*
 * Describes one user state: an optional id, expiry and value, plus a required UserStateType name
 * and a required type string, read from state_* keys.
 */
package ch.velsator.boardroom.sync.api.models

import app.json.value.JsonValue
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserStateJson(
    @Json(name = "state_id")
    val stateId: String?,
    @Json(name = "expiry")
    val expiry: Date?,
    @Json(name = "state_name")
    val name: UserStateType,
    @Json(name = "state_type")
    val type: String,
    @Json(name = "value")
    val value: JsonValue?
)

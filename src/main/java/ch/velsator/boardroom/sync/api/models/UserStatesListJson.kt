/*
 * Wraps the list of user states found under the JSON key states.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatesListJson(
    @Json(name = "states")
    val states: List<UserStateJson>
)

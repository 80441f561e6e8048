/*
 * Wraps one required state string under the JSON key "state".
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThreadState(
    @Json(name = "state")
    val state: String
)

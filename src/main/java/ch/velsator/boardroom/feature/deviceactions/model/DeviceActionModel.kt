/*
 * Holds one device action read from JSON: id, state, type and url are required, while the
 * debug_log text is optional and defaults to null.
 */
package ch.velsator.boardroom.feature.deviceactions.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceActionModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "state")
    val state: DataActionState,
    @Json(name = "type")
    val type: DeviceActionType,
    @Json(name = "url")
    val url: String,
    @Json(name = "debug_log")
    val uploadData: String? = null
)

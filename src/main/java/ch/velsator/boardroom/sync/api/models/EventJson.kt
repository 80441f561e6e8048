/*
 * Holds one event: a required string id and name, plus an optional start date, end date, timezone
 * and minutes state.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class EventJson(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "start") val start: Date?,
    @Json(name = "end") val end: Date?,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "minutes_state") val minutesState: String?
)

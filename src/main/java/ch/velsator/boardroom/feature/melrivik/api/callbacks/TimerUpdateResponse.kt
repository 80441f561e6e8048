/*
 * Holds a timer update: the current item and agenda timer data keyed by string, both nullable and
 * defaulting to null.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerUpdateResponse(
    @Json(name = "current_item")
    val currentItem: String? = null,
    @Json(name = "agenda_est")
    val agendaEstimations: Map<String, AgendaTimerData>? = null
)

/*
 * Holds three optional Long timer values read from the JSON keys real, diff and given; each
 * defaults to null when absent.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgendaTimerData(
    @Json(name = "real")
    val real: Long? = null,
    @Json(name = "diff")
    val diff: Long? = null,
    @Json(name = "given")
    val given: Long? = null
)

/*
 * Moshi model of an agenda item, with a required non-null id, name and nested event.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AgendaItemJson(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "event")
    val event: EventJson
)

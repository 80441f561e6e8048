/*
 * Holds one note exchanged as JSON, where only id is required. The Json annotations give each
 * property its snake_case key, and created and modified are Dates.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class NoteJson(
    @Json(name = "id") val id: String,
    @Json(name = "room_id") val roomId: String?,
    @Json(name = "agenda_item_id") val agendaItemId: String?,
    @Json(name = "agenda_item") val agendaItem: AgendaItemJson?,
    @Json(name = "text") val text: String?,
    @Json(name = "created") val created: Date?,
    @Json(name = "modified") val modified: Date?,
    @Json(name = "is_draft") val isDraft: Boolean?
)

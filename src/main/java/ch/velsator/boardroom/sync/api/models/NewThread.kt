/*
 * Request body for creating a thread under an event. The agenda item, the document with its page
 * and x and y values, and the allowed members are optional and default to null. event_id and text
 * must always be given.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewThread(
        @Json(name = "event_id") val eventId: String,
        @Json(name = "agenda_item_id") val agendaItemId: String? = null,
        @Json(name = "meeting_document_id") val documentId: String? = null,
        @Json(name = "meeting_document_page") val documentPage: Int? = null,
        @Json(name = "meeting_document_page_x") val documentPageX: Float? = null,
        @Json(name = "meeting_document_page_y") val documentPageY: Float? = null,
        @Json(name = "text") val text: String,
        @Json(name = "allowed_members") val allowedMembers: List<String>? = null
)

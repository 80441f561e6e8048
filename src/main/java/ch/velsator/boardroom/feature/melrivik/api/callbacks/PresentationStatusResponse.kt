/*
 * Holds a presentation status update read from JSON: a status, sid, presenter member_id, agenda
 * item id, meeting document id and page number. Every field is nullable and defaults to null when
 * absent.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentationStatusResponse(
    @Json(name = "status")
    var status: PresentationModeEvent.PresentationStatusEvent.Status? = null,
    @Json(name = "sid")
    var sid: String? = null,
    @Json(name = "member_id")
    var presenterId: String? = null,
    @Json(name = "agenda_item_id")
    var agendaItemId: String? = null,
    @Json(name = "meeting_document_id")
    var documentId: String? = null,
    @Json(name = "page")
    var page: Int? = null
)

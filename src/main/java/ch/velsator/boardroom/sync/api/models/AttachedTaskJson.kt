package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model of an attached task whose JSON id becomes attachedTaskId; it also carries the agenda
 * item id, meeting id, order and task, and all of them are required.
 */
@JsonClass(generateAdapter = true)
class AttachedTaskJson(
    @Json(name = "id")
    val attachedTaskId: String,
    @Json(name = "agenda_item_id")
    val agendaItemId: String,
    @Json(name = "meeting_id")
    val meetingId: String,
    @Json(name = "order")
    val order: Int,
    @Json(name = "task")
    val task: TaskJson
)

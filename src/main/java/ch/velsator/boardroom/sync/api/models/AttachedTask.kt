package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model linking a task to an agenda item, with the member who attached it and an integer
 * order; all fields are required.
 */
@JsonClass(generateAdapter = true)
class AttachedTask(
    @Json(name = "agenda_item_id")
    val agendaItemId: String,
    @Json(name = "attached_by")
    val attachedBy: MemberJson,
    @Json(name = "order")
    val order: Int,
    @Json(name = "task")
    val task: TaskJson
)

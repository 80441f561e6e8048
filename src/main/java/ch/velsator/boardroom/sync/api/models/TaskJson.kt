/*
 * Carries one task read from JSON: id, text, state, order and canEditStatus are required, while
 * the timestamps, assignee, agenda item links and room link are all optional.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The Date fields need a Date adapter registered on the Moshi instance, because Moshi has none
 * built in.
 */
@JsonClass(generateAdapter = true)
class TaskJson(
  @Json(name = "id") val id: String,
  @Json(name = "created") val created: Date?,
  @Json(name = "modified") val modified: Date?,
  @Json(name = "deleted") val deleted: Date?,
  @Json(name = "text") val text: String,
  @Json(name = "assignee") val assignee: AssigneeJson?,
  @Json(name = "due_at") val dueAt: Date?,
  @Json(name = "state") val state: TaskState,
  @Json(name = "agenda_item_id") val agendaItemId: String?,
  @Json(name = "agenda_item") val agendaItem: AgendaItemJson?,
  @Json(name = "room_id") val roomId: String?,
  @Json(name = "order") val order: Int,
  @Json(name = "can_edit_status") val canEditStatus: Boolean,
  @Json(name = "has_meeting_access") val hasMeetingAccess: Boolean?,
  @Json(name = "latest_state_change_text") val latestStateChangeText: String?
)

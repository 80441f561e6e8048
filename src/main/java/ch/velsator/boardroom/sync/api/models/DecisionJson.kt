/*
 * Holds one decision record as it is exchanged in JSON, with each property bound to a snake_case
 * key through @Json. Properties typed without ? must be present and non-null when read; the
 * nullable ones, including the embedded assignee and agenda item, may be absent.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi pairs this class with DecisionJsonJsonAdapter in the same package.
 */
@JsonClass(generateAdapter = true)
class DecisionJson(
    @Json(name = "id") val id: String,
    @Json(name = "created") val created: Date?,
    @Json(name = "modified") val modified: Date?,
    @Json(name = "deleted") val deleted: Date?,
    @Json(name = "text") val text: String,
    @Json(name = "expected_outcome") val expectedOutcome: String,
    @Json(name = "assignee") val assignee: AssigneeJson?,
    @Json(name = "review_at") val reviewAt: Date?,
    @Json(name = "state") val state: DecisionState,
    @Json(name = "agenda_item_id") val agendaItemId: String?,
    @Json(name = "agenda_item") val agendaItem: AgendaItemJson?,
    @Json(name = "room_id") val roomId: String?,
    @Json(name = "order") val order: Int,
    @Json(name = "can_edit_status") val canEditStatus: Boolean,
    @Json(name = "has_meeting_access") val hasMeetingAccess: Boolean?,
    @Json(name = "latest_state_change_text") val latestStateChangeText: String?
)

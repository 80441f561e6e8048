/*
 * Holds one notification payload as Moshi decodes it: each @Json name maps a snake_case key onto a
 * property, and nested objects decode into NotificationThreadCommentJson and
 * NotificationAlertJson. Every property is nullable, so a key that is absent from the payload
 * becomes null instead of failing the parse.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi reads this class through a generated adapter rather than reflection. Only mentions has a
 * default, so a missing mentions key gives an empty list while an explicit JSON null still gives
 * null. Moshi has no built-in java.util.Date adapter, so the four Date fields need one registered
 * on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class NotificationJson(
    @Json(name = "link") val deepLinkUrl: String?,
    @Json(name = "room_logo_url") val roomLogoUrl: String?,
    @Json(name = "room_name") val roomName: String?,
    @Json(name = "meeting_name") val meetingName: String?,
    @Json(name = "meeting_start") val meetingStart: Date?,
    @Json(name = "meeting_end") val meetingEnd: Date?,
    @Json(name = "body") val body: String?,
    @Json(name = "agenda_item_name") val agendaItemName: String?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "thread") val thread: String?,
    @Json(name = "thread_comments") val threadComments: List<NotificationThreadCommentJson>?,
    @Json(name = "more_comments") val moreComments: String?,
    @Json(name = "task_label") val taskLabel: String?,
    @Json(name = "task") val task: String?,
    @Json(name = "due_date_label") val dueDateLabel: String?,
    @Json(name = "due_date") val dueDate: Date?,
    @Json(name = "decision_label") val decisionLabel: String?,
    @Json(name = "decision") val decision: String?,
    @Json(name = "review_date_label") val reviewDateLabel: String?,
    @Json(name = "review_date") val reviewDate: Date?,
    @Json(name = "assignee_label") val assigneeLabel: String?,
    @Json(name = "assignee_name") val assigneeName: String?,
    @Json(name = "status_label") val statusLabel: String?,
    @Json(name = "status_badge") val statusBadge: String?,
    @Json(name = "changed_fields") val changedFields: List<String>?,
    @Json(name = "uploaded_material_label") val uploadedMaterialLabel: String?,
    @Json(name = "uploaded_file_list") val uploadedFileList: List<String>?,
    @Json(name = "message") val message: String?,
    @Json(name = "proposal_label") val proposalLabel: String?,
    @Json(name = "proposal") val proposal: String?,
    @Json(name = "alert") val alert: NotificationAlertJson?,
    @Json(name = "mentions") val mentions: List<String>? = emptyList(),
)

/*
 * Links a task, referenced by its original id, to an agenda item and meeting at a given order,
 * bundling its details.
 */
package app.model

import java.util.Date

data class AttachedTaskModel(
    val attachedTaskId: String,
    val originalTaskId: String,
    val attachedToAgendaItem: String,
    val attachedToMeeting: String,
    val attachedOrder: Int,
    val taskAndDecisionModel: TaskAndDecisionModel,
    val taskAndDecisionAssignee: TaskAndDecisionAssignee,
    val taskAndDecisionEvent: TaskAndDecisionEvent,
    val canEditStatus: Boolean,
    val dueAt: Date?
)

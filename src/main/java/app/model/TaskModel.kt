/*
 * Immutable task record bundling its id, shared decision data, assignee, event, edit flag and due
 * date.
 */
package app.model

import java.util.Date

data class TaskModel(
    val id: String,
    val taskAndDecisionModel: TaskAndDecisionModel,
    val taskAndDecisionAssignee: TaskAndDecisionAssignee,
    val taskAndDecisionEvent: TaskAndDecisionEvent,

    val canEditStatus: Boolean,
    val dueAt: Date?
)

/*
 * Immutable record of one decision, bundling its task model, assignee and event with the expected
 * outcome, an edit flag and an optional review date.
 */
package app.model

import java.util.Date

data class DecisionModel(
    val id: String,
    val taskAndDecisionModel: TaskAndDecisionModel,
    val taskAndDecisionAssignee: TaskAndDecisionAssignee,
    val taskAndDecisionEvent: TaskAndDecisionEvent,
    val expectedOutcome: String,
    val canEditStatus: Boolean,
    val reviewAt: Date?,
)

/*
 * Immutable data class holding a task or decision's text, state, ordering, timestamps and optional
 * room link.
 */
package app.model

import java.util.Date

data class TaskAndDecisionModel(
    val created: Date?,
    val modified: Date?,
    val deleted: Date?,
    val text: String,
    val hasDate: Boolean,
    val state: String,
    val stateOrder: Int,
    val order: Int,
    val roomId: String?,
    val hasMeetingAccess: Boolean,
    val latestStateChangeText: String?
)

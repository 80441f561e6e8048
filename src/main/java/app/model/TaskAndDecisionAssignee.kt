/*
 * Holds who a task or decision is assigned to, with a flag for any assignee.
 */
package app.model

data class TaskAndDecisionAssignee(val hasAssignee: Boolean, val assigneeType: String?, val assigneeMemberId: String?,
                                       val assigneeUserId: String?,val assigneeEmail: String?, val assigneeName: String?)

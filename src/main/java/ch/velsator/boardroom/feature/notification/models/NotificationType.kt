/*
 * Maps the type string of a notification to a fixed set of kinds, each paired with a channel id
 * string. Comment events share COMMENT_CHANNEL. Task, decision and minutes events share
 * MINUTES_TASKS_DECISIONS_CHANNEL, while meeting, voting and library events have their own
 * channels. fromId looks ids up in a table built once from all constants and falls back to
 * UNKNOWN.
 */
package ch.velsator.boardroom.feature.notification.models

import androidx.annotation.Keep

@Keep
enum class NotificationType(
    val id: String,
    val channelId: String
) {
    COMMENT_MENTIONED("comment_mentioned", "COMMENT_CHANNEL"),
    COMMENT_THREAD_STARTED("comment_thread_started", "COMMENT_CHANNEL"),
    PRIVATE_COMMENT_THREAD_STARTED("private_comment_thread_started", "COMMENT_CHANNEL"),
    COMMENT_THREAD_UPDATED("comment_thread_updated", "COMMENT_CHANNEL"),
    COMMENT_THREAD_RESOLVED("comment_thread_resolved", "COMMENT_CHANNEL"),

    TASK_ASSIGNED("task_assigned", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_EDITED("task_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_DUEDATE_EDITED("task_duedate_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_ASSIGNEE_EDITED("task_assignee_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_STATUS_EDITED("task_status_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_STATUS_EDITED_BY_ASSIGNEE("task_status_edited_by_assignee", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_MULTIPLE_EDITED("task_multiple_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    TASK_PENDING("task_pending", "MINUTES_TASKS_DECISIONS_CHANNEL"),

    DECISION_ASSIGNED("decision_assigned", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_EDITED("decision_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_REVIEWDATE_EDITED("decision_reviewdate_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_ASSIGNEE_EDITED("decision_assignee_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_STATUS_EDITED("decision_status_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_STATUS_EDITED_BY_ASSIGNEE("decision_status_edited_by_assignee", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_MULTIPLE_EDITED("decision_multiple_edited", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    DECISION_PENDING("decision_pending", "MINUTES_TASKS_DECISIONS_CHANNEL"),

    MEETING_NOTIFICATION("meeting_notification", "MEETING_CHANNEL"),

    MEETING_AGENDA_APPROVAL("meeting_agenda_approval", "MEETING_CHANNEL"),
    AGENDA_APPROVAL_REMINDER("agenda_approval_reminder", "MEETING_CHANNEL"),

    MINUTES_APPROVAL_REQUEST("minutes_approval_request", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    MINUTES_APPROVAL_REMINDER("minutes_approval_reminder", "MINUTES_TASKS_DECISIONS_CHANNEL"),
    MINUTES_PUBLISHED("minutes_published", "MINUTES_TASKS_DECISIONS_CHANNEL"),

    VOTE_SET("vote_set", "VOTING_CHANNEL"),
    VOTE_REQUESTED("vote_requested", "VOTING_CHANNEL"),
    VOTE_INVALIDATED("vote_invalidated", "VOTING_CHANNEL"),

    LIBRARY_NOTIFICATION("library_notification", "LIBRARY_CHANNEL"),

    /**
     * The fallback for any unrecognised id. It reuses MEETING_CHANNEL, so unknown notifications
     * are grouped with meeting ones.
     */
    UNKNOWN("unknown", "MEETING_CHANNEL");

    companion object {
        /**
         * Built once when the companion object initialises. The ids are all distinct; if two ever
         * matched, associateBy would keep the later constant.
         */
        private val map = values().associateBy { it.id }

        /**
         * The lookup is exact and case-sensitive. "task_assigned" gives TASK_ASSIGNED, while
         * "Task_Assigned" or "vote_cast" gives UNKNOWN.
         */
        fun fromId(id: String): NotificationType {
            return map[id] ?: UNKNOWN
        }
    }
}

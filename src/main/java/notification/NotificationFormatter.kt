package notification

import android.content.res.Resources
import app.util.toZonedDateTime
import app.util2.NullSafe
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.notification.models.NotificationJson
import ch.velsator.boardroom.feature.notification.models.NotificationType
import ch.velsator.boardroom.feature.notification.models.NotificationType.*

private val MENTION_PATTERN = Regex("%MENTION(\\d+)%")

/**
 * isSupported reads this list. MEETING_AGENDA_APPROVAL and AGENDA_APPROVAL_REMINDER are listed but
 * have no branch below, so they get no type-specific text.
 */
private val SUPPORTED_TYPES = listOf(
    COMMENT_MENTIONED,
    COMMENT_THREAD_STARTED,
    PRIVATE_COMMENT_THREAD_STARTED,
    COMMENT_THREAD_UPDATED,
    COMMENT_THREAD_RESOLVED,
    TASK_ASSIGNED,
    TASK_EDITED,
    TASK_DUEDATE_EDITED,
    TASK_ASSIGNEE_EDITED,
    TASK_STATUS_EDITED,
    TASK_STATUS_EDITED_BY_ASSIGNEE,
    TASK_MULTIPLE_EDITED,
    TASK_PENDING,
    DECISION_ASSIGNED,
    DECISION_EDITED,
    DECISION_REVIEWDATE_EDITED,
    DECISION_ASSIGNEE_EDITED,
    DECISION_STATUS_EDITED,
    DECISION_STATUS_EDITED_BY_ASSIGNEE,
    DECISION_MULTIPLE_EDITED,
    DECISION_PENDING,
    MEETING_NOTIFICATION,
    MEETING_AGENDA_APPROVAL,
    AGENDA_APPROVAL_REMINDER,
    VOTE_SET,
    VOTE_REQUESTED,
    VOTE_INVALIDATED,
    LIBRARY_NOTIFICATION
)

/**
 * Resolves notification-specific mention tokens (%MENTION(\d+)%) to the mapped mentions.
 *
 * @throws IllegalArgumentException if a mention index is invalid
 */
private fun String.resolveMentions(mentions: List<String>): String = replace(MENTION_PATTERN) { match ->
    val index = match.groupValues[1].toInt()
    // Mention indices are zero-based, so with mentions ["Ann", "Bo"] the text "%MENTION1% hi"
    // becomes "@Bo hi", while "%MENTION2%" throws and aborts toNotification.
    require(index in mentions.indices) {
        "Invalid mention index $index, only ${mentions.size} mentions available"
    }
    "@${mentions[index]}"
}

/**
 * Builds the subject portion of the expanded text block.
 */
private fun NotificationJson.subjectPrefix(): String = agendaItemName?.plus("\n\n").orEmpty()

/**
 * Returns the body followed by two newline characters.
 */
private fun NotificationJson.titleBlock(): String = "$body\n\n"

/**
 * Builds the type-specific portion of the expanded text.
 * Returns an empty string when the notification type has no specific text or required fields are missing.
 */
private fun NotificationJson.buildTypeSpecificText(
    notificationType: NotificationType,
    dateFormatter: org.threeten.bp.format.DateTimeFormatter,
    dateFormatterDashed: org.threeten.bp.format.DateTimeFormatter,
    clock: org.threeten.bp.Clock
): String =
    when (notificationType) {
        // A null mentions list yields null even when the comment has no tokens, and the trailing
        // ?: "" turns that into an empty string.
        COMMENT_MENTIONED,
        COMMENT_THREAD_UPDATED ->
            this.mentions
                ?.let { mentions -> comment?.resolveMentions(mentions) }

        COMMENT_THREAD_STARTED,
        PRIVATE_COMMENT_THREAD_STARTED ->
            this.mentions
                ?.let { mentions -> thread?.resolveMentions(mentions) }

        // Each thread comment becomes its dashed date line followed by its resolved text, and
        // comments are separated by a single newline.
        COMMENT_THREAD_RESOLVED ->
            this.mentions
                ?.let { mentions ->
                    threadComments
                        ?.joinToString(separator = "\n") { threadComment ->
                            "${dateFormatterDashed.format(threadComment.commentDate.toZonedDateTime(clock.zone.id))}\n${threadComment.comment.resolveMentions(mentions)}"
                        }
                }

        TASK_ASSIGNED,
        TASK_EDITED,
        TASK_DUEDATE_EDITED,
        TASK_ASSIGNEE_EDITED,
        TASK_STATUS_EDITED,
        TASK_STATUS_EDITED_BY_ASSIGNEE ->
            "$taskLabel: $task" +
                "\n$dueDateLabel: ${dueDate?.toZonedDateTime(clock.zone.id)?.let { dateFormatter.format(it) }}" +
                "\n$assigneeLabel: $assigneeName" +
                "\n$statusLabel: $statusBadge"

        // Same block as the single-field edits, plus one line listing the changed fields, joined
        // with ", ".
        TASK_MULTIPLE_EDITED ->
            "$taskLabel: $task" +
                "\n$dueDateLabel: ${dueDate?.toZonedDateTime(clock.zone.id)?.let { dateFormatter.format(it) }}" +
                "\n$assigneeLabel: $assigneeName" +
                "\n$statusLabel: $statusBadge" +
                "\n${changedFields?.joinToString()}"

        // Only the task name and due date are shown, without assignee or status.
        TASK_PENDING ->
            "$taskLabel: $task" +
                "\n$dueDateLabel: ${dueDate?.toZonedDateTime(clock.zone.id)?.let { dateFormatter.format(it) }}"

        DECISION_ASSIGNED,
        DECISION_EDITED,
        DECISION_REVIEWDATE_EDITED,
        DECISION_ASSIGNEE_EDITED,
        DECISION_STATUS_EDITED,
        DECISION_STATUS_EDITED_BY_ASSIGNEE ->
            "$decisionLabel: $decision" +
                "\n$reviewDateLabel: ${reviewDate?.toZonedDateTime(clock.zone.id)?.let { dateFormatter.format(it) }}" +
                "\n$assigneeLabel: $assigneeName" +
                "\n$statusLabel: $statusBadge"

        // Same block as the single-field decision edits, plus one line listing the changed fields,
        // joined with ", ".
        DECISION_MULTIPLE_EDITED ->
            "$decisionLabel: $decision" +
                "\n$reviewDateLabel: ${reviewDate?.toZonedDateTime(clock.zone.id)?.let { dateFormatter.format(it) }}" +
                "\n$assigneeLabel: $assigneeName" +
                "\n$statusLabel: $statusBadge" +
                "\n${changedFields?.joinToString()}"

        // Only the decision and review date are shown, without assignee or status.
        DECISION_PENDING ->
            "$decisionLabel: $decision" +
                "\n$reviewDateLabel: ${reviewDate?.toZonedDateTime(clock.zone.id)?.let { dateFormatter.format(it) }}"

        MEETING_NOTIFICATION -> message.toString()
        // A null or blank proposal yields an empty string. Otherwise the label sits on its own
        // line above the proposal.
        VOTE_SET,
        VOTE_REQUESTED,
        VOTE_INVALIDATED ->
            proposal.takeIf { !it.isNullOrBlank() }?.let { "$proposalLabel\n${proposal}" } ?: ""

        LIBRARY_NOTIFICATION ->
            message.toString()

        else -> ""
    } ?: ""

/**
 * Returns the room name line, present only when a meeting name is set.
 */
private fun NotificationJson.contextLine(): String = if (meetingName != null) "$roomName\n" else ""

/**
 * Formats the meeting's date and time range, or an empty string when start or end is missing.
 */
private fun NotificationJson.formatDateRange(
    resources: Resources,
    dateFormatter: org.threeten.bp.format.DateTimeFormatter,
    hourFormatter: org.threeten.bp.format.DateTimeFormatter,
    clock: org.threeten.bp.Clock
): String = NullSafe
    .letTwoNonNull(meetingStart, meetingEnd) { start, end ->
        resources.getString(
            /* resId = */ R.string.notification_meeting_date,
            /* ...formatArgs = */
            dateFormatter.format(start.toZonedDateTime(clock.zone.id)),
            hourFormatter.format(start.toZonedDateTime(clock.zone.id)),
            hourFormatter.format(end.toZonedDateTime(clock.zone.id))
        ) + "\n\n"
    } ?: ""

/**
 * Returns true when a notification type is supported by the formatter.
 */
public fun isSupported(type: NotificationType): Boolean = type in SUPPORTED_TYPES

/**
 * Converts a [NotificationJson] model to a [Notification].
 *
 * @param notificationType The type that identifies the notification kind.
 * @param dateFormatter Date formatter used for full-date display.
 * @param hourFormatter Formatter used for hour-only display.
 * @param dateFormatterDashed Formatter used for dashed date display.
 * @param clock Provides the local time zone.
 * @param resources Android resources for localized string formatting.
 */
fun NotificationJson.toNotification(
    notificationType: NotificationType,
    dateFormatter: org.threeten.bp.format.DateTimeFormatter,
    hourFormatter: org.threeten.bp.format.DateTimeFormatter,
    dateFormatterDashed: org.threeten.bp.format.DateTimeFormatter,
    clock: org.threeten.bp.Clock,
    resources: Resources
): Notification {
    // The title falls back from meetingName to roomName, then to "". Expanded parts keep a fixed
    // order: room line, date range, body, agenda item, type-specific text. The final trim drops
    // the trailing blank lines left when the later parts are empty.
    return Notification(
        title = meetingName ?: roomName ?: "",
        text = this
            .titleBlock()
            .trim(),
        expandedText = (
            contextLine() +
                formatDateRange(resources, dateFormatter, hourFormatter, clock) +
                titleBlock() +
                subjectPrefix() +
                buildTypeSpecificText(notificationType, dateFormatter, dateFormatterDashed, clock)
            ).trim(),
        channel = notificationType.channelId,
        deepLink = deepLinkUrl
    )
}

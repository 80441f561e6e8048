/*
 * Builds a fully filled sample NotificationJson in which the meeting start and end come from the
 * caller and every other date is derived from one fixed timestamp, so repeated calls give the same
 * dates. Most text fields hold their own field name as their value, and the alert reuses the same
 * room and meeting names as the top-level fields. The comment, thread and thread comment texts
 * contain %MENTIONn% placeholders, and the mentions list supplies more entries than those
 * placeholders use. The deep link is a complete URL with room, notification and event query
 * parameters rather than a placeholder name.
 */
package ch.velsator.boardroom.core.endpoint

import ch.velsator.boardroom.feature.notification.models.NotificationAlertJson
import ch.velsator.boardroom.feature.notification.models.NotificationJson
import ch.velsator.boardroom.feature.notification.models.NotificationThreadCommentJson
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns a new object on each call; meetingStart and meetingEnd are passed straight to the
 * constructor, so the meeting window is not tied to the fixed reference time. The thread comments
 * are ordered newest first, one day apart. The first thread comment contains %MENTION1% twice, so
 * one mention appears more than once in a single text. Both dueDate and reviewDate get the same
 * value.
 */
fun createSampleNotification(meetingStart: Date, meetingEnd: Date): NotificationJson {
    // Fixed reference time so the sample dates are stable
    val currentTime = 1673467200000L
    // Comment dates fall 1, 2 and 3 days before currentTime. Due and reviewDate fall 1 day after
    // it, e.g. 1673467200000 + 86400000 = 1673553600000. The mention placeholders use indices 0,
    // 1, 4 and 11, all inside the 13 entries of mentions (mention0 to mention12).
    return NotificationJson(
        deepLinkUrl = "https://qa.example/open/agenda_item/3695252a-d7e4-4835-b9bd-be784beebde0/?room_id=6ffca544-6407-414c-ae6b-ee57705f79f7&notification_id=vote_requested&event_id=8dddeea7-9a8e-49a9-a093-132ad6a36394&mode=published",
        roomLogoUrl = "roomLogoUrl",
        roomName = "roomName",
        meetingName = "meetingName",
        meetingStart = meetingStart,
        meetingEnd = meetingEnd,
        body = "action",
        agendaItemName = "agendaItemName",
        comment = "comment %MENTION0%",
        thread = "thread %MENTION0%",
        threadComments = listOf(
            NotificationThreadCommentJson(
                commentDate = Date(currentTime - TimeUnit.DAYS.toMillis(1)),
                comment = "comment0 %MENTION0% %MENTION1% %MENTION1%",
            ),
            NotificationThreadCommentJson(
                commentDate = Date(currentTime - TimeUnit.DAYS.toMillis(2)),
                comment = "comment1 %MENTION4%",
            ),
            NotificationThreadCommentJson(
                commentDate = Date(currentTime - TimeUnit.DAYS.toMillis(3)),
                comment = "comment2 %MENTION11%",
            ),
        ),
        moreComments = "moreComments",
        taskLabel = "taskLabel",
        task = "task",
        dueDateLabel = "dueDateLabel",
        dueDate = Date(currentTime + TimeUnit.DAYS.toMillis(1)),
        decisionLabel = "decisionLabel",
        decision = "decision",
        reviewDateLabel = "reviewDateLabel",
        reviewDate = Date(currentTime + TimeUnit.DAYS.toMillis(1)),
        assigneeLabel = "assigneeLabel",
        assigneeName = "assigneeName",
        statusLabel = "statusLabel",
        statusBadge = "statusBadge",
        changedFields = listOf("changed_field"),
        uploadedFileList = listOf("uploadedFile"),
        uploadedMaterialLabel = "uploadedMaterialLabel",
        message = "message",
        proposalLabel = "proposalLabel",
        proposal = "proposal",
        alert = NotificationAlertJson(
            roomTitle = "roomName",
            meetingTitle = "meetingName",
            body = "body"
        ),
        mentions = listOf(
            "mention0",
            "mention1",
            "mention2",
            "mention3",
            "mention4",
            "mention5",
            "mention6",
            "mention7",
            "mention8",
            "mention9",
            "mention10",
            "mention11",
            "mention12",
        )
    )
}

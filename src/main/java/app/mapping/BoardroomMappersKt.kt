/*
 * Converts task and decision data between sync JSON models, stored models, and UI-facing models
 * for lists, detail screens and history entries. decisionFromJson, taskFromJson and
 * attachedTaskFromJson flatten JSON into a shared TaskAndDecisionModel plus assignee and event
 * info, storing each state by its enum name. The list and detail mappers rebuild the enum with
 * valueOf, so the stored name must match a TaskState or DecisionState constant. States become
 * string and color resources through the four *Res functions, and overdue checks go through
 * isOverdue and isPastDate against a passed-in instant or clock. History segment mappers choose
 * labels by MiriRaMode and cast the segment's state to the matching enum.
 */
package app.mapping

import app.changestate.StateData
import app.changestate.StatusIndicator
import app.comment.relation.AttachedTaskWithMeeting
import app.comment.relation.DecisionWithMeeting
import app.comment.relation.MemberWithUser
import app.comment.relation.TaskWithMeeting
import app.model.AttachedTaskModel
import app.model.DecisionModel
import app.model.MeetingModel
import app.model.MemberModel
import app.model.TaskAndDecisionAssignee
import app.model.TaskAndDecisionEvent
import app.model.TaskAndDecisionModel
import app.model.TaskModel
import app.model.UserModel
import app.selvenor.TaskAndDecisionDetails
import app.selvenor.MiriRaInput
import app.calsavo.Assignee
import app.calsavo.Attached
import app.calsavo.Decision
import app.calsavo.Task
import app.calsavo.TaskDecisionItem
import app.taskhistory.TaskAndDecisionHistoryAssignedData
import app.taskhistory.TaskAndDecisionHistoryAuthorData
import app.taskhistory.TaskAndDecisionHistoryChangedData
import app.taskhistory.TaskAndDecisionHistoryChangedStatusData
import app.taskhistory.TaskAndDecisionHistoryCreatedData
import app.taskhistory.TaskAndDecisionHistoryDateData
import app.util.toInstant2
import app.util2.NullSafe
import app.util2.jsonName
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.AgendaItemJson
import ch.velsator.boardroom.sync.api.models.AssigneeJson
import ch.velsator.boardroom.sync.api.models.AssigneeType
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.DecisionJson
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.HistoryResult
import ch.velsator.boardroom.sync.api.models.SegmentJson
import ch.velsator.boardroom.sync.api.models.SegmentType
import ch.velsator.boardroom.sync.api.models.TaskJson
import ch.velsator.boardroom.sync.api.models.TaskState
import org.threeten.bp.Clock
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date

/**
 * Flattens a JSON assignee that may be absent. hasAssignee records whether one was present, and
 * the type is kept as its enum name so assigneeInfoToModel can restore it with valueOf. The
 * display name falls back to email when name is null. With a null receiver, every field except
 * hasAssignee is null.
 */
private fun AssigneeJson?.assigneeToInfo(): TaskAndDecisionAssignee {
    return TaskAndDecisionAssignee(
        this != null,
        this?.type?.name,
        this?.memberId,
        this?.member?.user?.id,
        this?.email,
        this?.name ?: this?.email
    )
}

/**
 * Builds the list model for a decision. The stored state name is parsed back with valueOf, which
 * throws IllegalArgumentException if it is not a DecisionState constant. Status may be changed
 * when canEditStatus is set, when the viewer is the assigned member, or when the viewer is an
 * editor; the state itself does not restrict it. Only Reviewed counts as completed.
 */
fun DecisionModel.attachedDecisionToModel(ownMemberId: String?, isEditor: Boolean): Decision {
    val decision = this
    val state: DecisionState = DecisionState.valueOf(decision.taskAndDecisionModel.state)
    return Decision(
        id = decision.id,
        text = decision.taskAndDecisionModel.text,
        date = decision.reviewAt,
        assignee = decision.taskAndDecisionAssignee.assigneeInfoToModel(),
        roomId = decision.taskAndDecisionModel.roomId,
        statusTextRes = decisionStateLabelRes(state),
        statusColorRes = decisionStateColorRes(state),
        agendaItemId = decision.taskAndDecisionEvent.agendaItemId,
        meetingId = decision.taskAndDecisionEvent.eventId,
        allowChangeStatus = decision.canEditStatus || ownMemberId == decision.taskAndDecisionAssignee.assigneeMemberId || isEditor,
        hasEditorAccess = isEditor,
        isCompleted = state == DecisionState.Reviewed,
        latestStateChangeText = decision.taskAndDecisionModel.latestStateChangeText,
    )
}

/**
 * Maps a decision from the sync API into the stored model. hasDate mirrors whether reviewAt is
 * set, the state is stored both as its name and as its order, and a null hasMeetingAccess is
 * treated as true.
 */
fun DecisionJson.decisionFromJson(): DecisionModel {
    return DecisionModel(
        id = id,
        taskAndDecisionModel = TaskAndDecisionModel(
            created = created,
            modified = modified,
            deleted = deleted,
            text = text,
            hasDate = reviewAt != null,
            state = state.name,
            stateOrder = state.order,
            order = order,
            roomId = roomId,
            hasMeetingAccess = hasMeetingAccess ?: true,
            latestStateChangeText = latestStateChangeText,
        ),
        taskAndDecisionAssignee = assignee.assigneeToInfo(),
        taskAndDecisionEvent = agendaItem.agendaItemToInfo(),
        expectedOutcome = expectedOutcome,
        canEditStatus = canEditStatus,
        reviewAt = reviewAt,
    )
}

/**
 * A missing agenda item or event yields null ids and names instead of failing. The detail mappers
 * then fall back to the meeting name or an empty string for the titles.
 */
fun AgendaItemJson?.agendaItemToInfo(): TaskAndDecisionEvent {
    return TaskAndDecisionEvent(
        agendaItemId = this?.id,
        agendaItemName = this?.name,
        eventId = this?.event?.id,
        eventName = this?.event?.name
    )
}

/**
 * The shared fields come from taskToData, which attachedTaskFromJson also uses for the task nested
 * in an attachment, so both paths store state the same way.
 */
fun TaskJson.taskFromJson(): TaskModel {
    return TaskModel(
        id = this.id,
        taskAndDecisionModel = this.taskToData(),
        taskAndDecisionAssignee = this.assignee.assigneeToInfo(),
        taskAndDecisionEvent = this.agendaItem.agendaItemToInfo(),
        canEditStatus = this.canEditStatus,
        dueAt = this.dueAt
    )
}

/**
 * hasDate reflects dueAt here, whereas decisions use reviewAt. A null hasMeetingAccess defaults to
 * true.
 */
private fun TaskJson.taskToData(): TaskAndDecisionModel {
    return TaskAndDecisionModel(
        created = this.created,
        modified = this.modified,
        deleted = this.deleted,
        text = this.text,
        hasDate = this.dueAt != null,
        state = state.name,
        stateOrder = state.order,
        order = this.order,
        roomId = this.roomId,
        hasMeetingAccess = hasMeetingAccess ?: true,
        latestStateChangeText = latestStateChangeText,
    )
}

/**
 * Each *ToStateData function packs the same five values for a state: label resource, color
 * resource, order, enum name and jsonName. The stored state name is parsed with valueOf, so an
 * unrecognised name throws.
 */
fun AttachedTaskWithMeeting.taskItemToStateData(): StateData {
    val state: TaskState = TaskState.valueOf(attachedTaskModel.taskAndDecisionModel.state)
    return StateData(taskStateLabelRes(state), taskStateColorRes(state), state.order, state.name, state.jsonName)
}

/**
 * Same packing over DecisionState, whose resources come from the decision-specific lookups.
 */
fun DecisionWithMeeting.decisionItemToStateData(): StateData {
    val state: DecisionState = DecisionState.valueOf(decisionModel.taskAndDecisionModel.state)
    return StateData(decisionStateLabelRes(state), decisionStateColorRes(state), state.order, state.name, state.jsonName)
}

/**
 * Reads the state from the meeting task's model rather than from an attached task's model.
 */
fun TaskWithMeeting.meetingTaskItemToStateData(): StateData {
    val state: TaskState = TaskState.valueOf(taskModel.taskAndDecisionModel.state)
    return StateData(taskStateLabelRes(state), taskStateColorRes(state), state.order, state.name, state.jsonName)
}

/**
 * List model for a meeting task. Done and Accepted both count as completed, and unlike the detail
 * mappers, Accepted does not restrict allowChangeStatus here. Example: canEditStatus false,
 * ownMemberId "m1", assignee "m2" and isEditor false give false; the same with isEditor true gives
 * true.
 */
fun TaskModel.meetingTaskToModel(ownMemberId: String?, isEditor: Boolean): Task {
    val task = this
    val state: TaskState = TaskState.valueOf(task.taskAndDecisionModel.state)
    return Task(
        id = task.id,
        text = task.taskAndDecisionModel.text,
        date = task.dueAt,
        assignee = task.taskAndDecisionAssignee.assigneeInfoToModel(),
        roomId = task.taskAndDecisionModel.roomId,
        statusTextRes = taskStateLabelRes(state),
        statusColorRes = taskStateColorRes(state),
        agendaItemId = task.taskAndDecisionEvent.agendaItemId,
        meetingId = task.taskAndDecisionEvent.eventId,
        allowChangeStatus = task.canEditStatus
                || ownMemberId == task.taskAndDecisionAssignee.assigneeMemberId
                || isEditor,
        hasEditorAccess = isEditor,
        isCompleted = state == TaskState.Done || state == TaskState.Accepted,
        latestStateChangeText = task.taskAndDecisionModel.latestStateChangeText,
    )
}

/**
 * Works like meetingTaskToModel, but id is the original task's id, while the attachment's own id
 * and agenda item go into Attached. Code that acts on the attachment needs
 * attached.attachedItemId, not id. ownMemberId is non-null here.
 */
fun AttachedTaskModel.attachedTaskToModel(ownMemberId: String, isEditor: Boolean): Task {
    val attachedTask = this
    val state: TaskState = TaskState.valueOf(attachedTask.taskAndDecisionModel.state)
    return Task(
        id = attachedTask.originalTaskId,
        text = attachedTask.taskAndDecisionModel.text,
        date = attachedTask.dueAt,
        assignee = attachedTask.taskAndDecisionAssignee.assigneeInfoToModel(),
        roomId = attachedTask.taskAndDecisionModel.roomId,
        statusTextRes = taskStateLabelRes(state),
        statusColorRes = taskStateColorRes(state),
        agendaItemId = attachedTask.taskAndDecisionEvent.agendaItemId,
        meetingId = attachedTask.taskAndDecisionEvent.eventId,
        allowChangeStatus = attachedTask.canEditStatus
                || ownMemberId == attachedTask.taskAndDecisionAssignee.assigneeMemberId
                || isEditor,
        attached = Attached(
            attachedItemId = attachedTask.attachedTaskId,
            attachedToAgendaItem = attachedTask.attachedToAgendaItem
        ),
        hasEditorAccess = isEditor,
        isCompleted = state == TaskState.Done || state == TaskState.Accepted,
        latestStateChangeText = attachedTask.taskAndDecisionModel.latestStateChangeText,
    )
}

/**
 * Task fields are copied from the nested task, and the placement (agenda item, meeting, order)
 * from the wrapper. Each AttachedTaskJson gives its own model, and models from attachments of the
 * same task share originalTaskId.
 */
fun AttachedTaskJson.attachedTaskFromJson(): AttachedTaskModel {
    val attachedTask = this
    return AttachedTaskModel(
        attachedTaskId = attachedTask.attachedTaskId,
        originalTaskId = attachedTask.task.id,
        attachedToAgendaItem = attachedTask.agendaItemId,
        attachedToMeeting = attachedTask.meetingId,
        attachedOrder = attachedTask.order,
        taskAndDecisionModel = attachedTask.task.taskToData(),
        taskAndDecisionAssignee = attachedTask.task.assignee.assigneeToInfo(),
        taskAndDecisionEvent = attachedTask.task.agendaItem.agendaItemToInfo(),
        canEditStatus = attachedTask.task.canEditStatus,
        dueAt = attachedTask.task.dueAt
    )
}

/**
 * Detail view of an attached task. Editor access comes from isMemberAttending on the surrounding
 * meeting, so a null meeting or member id gives false. hasMeetingAccess only reflects whether the
 * meeting was loaded.
 */
fun AttachedTaskWithMeeting.taskItemToDetail(
    input: MiriRaInput,
    ownMemberId: String?,
    instantNow: Instant,
): TaskAndDecisionDetails {
    val attachedTask = attachedTaskModel

    val isEditor = isMemberAttending(meeting, ownMemberId)
    val state = TaskState.valueOf(attachedTask.taskAndDecisionModel.state)

    // In allowChangeStatus, && binds tighter than ||. Editors may therefore always change the
    // status, while others need a state other than Accepted plus canEditStatus or being the
    // assignee. Example: Accepted, assigned, not an editor gives false. StatusIndicator gets
    // attachedTaskId, not the original task id, and isOverdue treats Done and Accepted as
    // resolved.
    return TaskAndDecisionDetails(
        text = attachedTask.taskAndDecisionModel.text,
        assignee = attachedTask.taskAndDecisionAssignee.assigneeInfoToModel(),
        meetingId = attachedTask.taskAndDecisionEvent.eventId,
        meetingTitle = attachedTask.taskAndDecisionEvent.eventName ?: meeting?.name ?: "",
        agendaItemId = attachedTask.taskAndDecisionEvent.agendaItemId,
        agendaItemTitle = attachedTask.taskAndDecisionEvent.agendaItemName ?: "",
        date = attachedTask.dueAt?.let { DateTimeUtils.toInstant(it) },
        hasMeetingAccess = meeting != null,
        datePlaceholderRes = R.string.common_undefined_date,
        roomId = input.roomId,
        mode = input.miriRaMode,
        tasksAndDecisionItemId = input.tasksAndDecisionItemId,
        statusIndicator = StatusIndicator(
            itemId = attachedTask.attachedTaskId,
            allowChangeStatus = state != TaskState.Accepted &&
                    (attachedTask.canEditStatus || ownMemberId == attachedTask.taskAndDecisionAssignee.assigneeMemberId)
                    || isEditor,
            statusTextRes = taskStateLabelRes(state),
            statusColorRes = taskStateColorRes(state)
        ),
        attached = NullSafe.letTwoNonNull(
            attachedTask.attachedTaskId,
            attachedTask.attachedToAgendaItem
        ) { attachedTaskId, attachedToAgendaItem ->
            Attached(
                attachedItemId = attachedTaskId,
                attachedToAgendaItem = attachedToAgendaItem
            )
        },
        hasEditorAccess = isEditor,
        remarks = attachedTask.taskAndDecisionModel.latestStateChangeText,
        isOverdue = isOverdue(state.isTaskFinished(), attachedTask.dueAt, instantNow),
    )
}

/**
 * Detail view of a meeting task, mapped like taskItemToDetail except that StatusIndicator uses the
 * task's own id and no Attached value is set.
 */
fun TaskWithMeeting.meetingTaskItemToDetail(
    input: MiriRaInput,
    ownMemberId: String?,
    instantNow: Instant,
): TaskAndDecisionDetails {
    val meetingTask = taskModel

    // Editor access is checked inline rather than through isMemberAttending. A null meeting or a
    // null allEditors list gives false through the == true comparison.
    val isEditor = meeting?.allEditors?.contains(ownMemberId) == true
    val state = TaskState.valueOf(meetingTask.taskAndDecisionModel.state)

    // allowChangeStatus has the same precedence as for attached tasks: isEditor alone grants it,
    // and otherwise the state must not be Accepted.
    return TaskAndDecisionDetails(
        text = meetingTask.taskAndDecisionModel.text,
        assignee = meetingTask.taskAndDecisionAssignee.assigneeInfoToModel(),
        meetingId = meetingTask.taskAndDecisionEvent.eventId,
        meetingTitle = meetingTask.taskAndDecisionEvent.eventName ?: meeting?.name ?: "",
        agendaItemId = meetingTask.taskAndDecisionEvent.agendaItemId,
        agendaItemTitle = meetingTask.taskAndDecisionEvent.agendaItemName ?: "",
        date = meetingTask.dueAt?.let { DateTimeUtils.toInstant(it) },
        hasMeetingAccess = meeting != null,
        datePlaceholderRes = R.string.common_undefined_date,
        roomId = input.roomId,
        mode = input.miriRaMode,
        tasksAndDecisionItemId = input.tasksAndDecisionItemId,
        statusIndicator = StatusIndicator(
            itemId = meetingTask.id,
            allowChangeStatus = state != TaskState.Accepted &&
                    (meetingTask.canEditStatus || ownMemberId == meetingTask.taskAndDecisionAssignee.assigneeMemberId)
                    || isEditor,
            statusTextRes = taskStateLabelRes(state),
            statusColorRes = taskStateColorRes(state)
        ),
        hasEditorAccess = isEditor,
        remarks = meetingTask.taskAndDecisionModel.latestStateChangeText,
        isOverdue = isOverdue(state.isTaskFinished(), meetingTask.dueAt, instantNow),
    )
}

/**
 * Decision detail. The state never blocks a status change, the date is reviewAt with a
 * decision-specific placeholder, and overdue means reviewAt has passed while the state is not
 * Reviewed. Example: Open with reviewAt yesterday gives isOverdue true; Reviewed gives false
 * whatever the date.
 */
fun DecisionWithMeeting.decisionItemToDetail(
    input: MiriRaInput,
    ownMemberId: String?,
    instantNow: Instant,
): TaskAndDecisionDetails {
    val decision = decisionModel

    val isEditor = isMemberAttending(meeting, ownMemberId)
    val state = DecisionState.valueOf(decision.taskAndDecisionModel.state)

    return TaskAndDecisionDetails(
        text = decision.taskAndDecisionModel.text,
        assignee = decision.taskAndDecisionAssignee.assigneeInfoToModel(),
        meetingId = decision.taskAndDecisionEvent.eventId,
        meetingTitle = decision.taskAndDecisionEvent.eventName ?: meeting?.name ?: "",
        agendaItemId = decision.taskAndDecisionEvent.agendaItemId,
        agendaItemTitle = decision.taskAndDecisionEvent.agendaItemName ?: "",
        date = decision.reviewAt?.let { DateTimeUtils.toInstant(it) },
        hasMeetingAccess = meeting != null,
        datePlaceholderRes = R.string.decision_resolved_date,
        roomId = input.roomId,
        mode = input.miriRaMode,
        tasksAndDecisionItemId = input.tasksAndDecisionItemId,
        statusIndicator = StatusIndicator(
            itemId = decision.id,
            allowChangeStatus = decision.canEditStatus
                    || (ownMemberId == decision.taskAndDecisionAssignee.assigneeMemberId)
                    || isEditor,
            statusTextRes = decisionStateLabelRes(state),
            statusColorRes = decisionStateColorRes(state)
        ),
        hasEditorAccess = isEditor,
        remarks = decision.taskAndDecisionModel.latestStateChangeText,
        isOverdue = isOverdue(isDecisionReviewed(state), decision.reviewAt, instantNow),
    )
}

/**
 * Mutates and returns the same item through apply. reminderSent receives the overdue result, with
 * isResolved deciding resolution and the clock supplying the current instant; a null dueDate gives
 * false.
 */
fun TaskDecisionItem.withOverdueFlag(
    utcClock: Clock,
) = this.apply {
    reminderSent = isOverdue(
        this.isResolved,
        this.dueDate,
        utcClock.instant()
    )
}

/**
 * Also mutates in place. comment receives the due date formatted in the clock's zone, or null when
 * dueDate is null or cannot be converted.
 */
fun TaskDecisionItem.withFormattedDate(
    utcClock: Clock,
    formatter: DateTimeFormatter
) = this.apply {
    comment = dueDate?.formatDate(utcClock, formatter)
}

/**
 * Each step is null-safe because toInstant2 returns a nullable value. The date is shown as a local
 * date-time in utcClock's zone, so that clock's zone decides the displayed day.
 */
private fun Date.formatDate(
    utcClock: Clock,
    dateFormatter: DateTimeFormatter
) = toInstant2()
    ?.atZone(utcClock.zone)?.toLocalDateTime()?.format(dateFormatter)

/**
 * Reverses assigneeToInfo. The stored type name is restored with valueOf, which throws for a name
 * that is not an AssigneeType constant. Initials are built only for Internal assignees, from
 * assigneeName, which may hold the email when no name was present.
 */
private fun TaskAndDecisionAssignee.assigneeInfoToModel(): Assignee {
    val type = assigneeType?.let { AssigneeType.valueOf(it) }
    return Assignee(
        hasAssignee = hasAssignee,
        type = type,
        assigneeName = assigneeName,
        userId = assigneeUserId,
        initials = if (type == AssigneeType.Internal) {
            assigneeName?.collapseWhitespace()
        } else {
            null
        }
    )
}

/**
 * This when has no else branch, so adding a TaskState constant breaks compilation until it gets a
 * label here and a color below.
 */
fun taskStateLabelRes(state: TaskState): Int = when (state) {
    TaskState.Open -> R.string.task_state_open
    TaskState.InProgress -> R.string.task_state_in_progress
    TaskState.Done -> R.string.task_state_done
    TaskState.Accepted -> R.string.task_state_accepted
    TaskState.Unknown -> R.string.common_unknown
}

fun taskStateColorRes(state: TaskState): Int = when (state) {
    TaskState.Open -> R.color.state_indicator_gray
    TaskState.InProgress -> R.color.state_indicator_orange
    TaskState.Done -> R.color.state_indicator_green
    TaskState.Accepted -> R.color.state_indicator_blue
    TaskState.Unknown -> R.color.state_indicator_dark_gray
}

/**
 * Open reuses the task label resource. DecisionState is matched exhaustively with only Open,
 * Reviewed and Unknown.
 */
fun decisionStateLabelRes(state: DecisionState): Int = when (state) {
    DecisionState.Open -> R.string.task_state_open
    DecisionState.Reviewed -> R.string.decision_state_reviewed
    DecisionState.Unknown -> R.string.common_unknown
}

/**
 * Reviewed uses the same green as a Done task.
 */
fun decisionStateColorRes(state: DecisionState): Int = when (state) {
    DecisionState.Open -> R.color.state_indicator_gray
    DecisionState.Reviewed -> R.color.state_indicator_green
    DecisionState.Unknown -> R.color.state_indicator_dark_gray
}

// Builds initials from the first letters of at most the first two words.
private fun String.collapseWhitespace(): String? {
    // Whitespace runs collapse to single spaces, then the split keeps everything after the first
    // space as one piece. "Ann  Marie Lee" gives ["Ann", "Marie Lee"] and "AM". Blank pieces are
    // dropped, so an all-whitespace name gives null.
    return "\\s+".toRegex()
        .replace(this, " ")
        .split(" ", limit = 2)
        .filter { it.isNotBlank() }
        .takeUnless { it.isEmpty() }
        ?.joinToString(separator = "") { it.first().toString() }
}

/**
 * Checks editor membership of the member. A null result from letTwoNonNull, or a null allEditors
 * list, ends in false through the elvis.
 */
private fun isMemberAttending(
    meeting: MeetingModel?,
    memberId: String?
) = NullSafe.letTwoNonNull(
    meeting,
    memberId
) { meetingModel, ownerMemberId ->
    meetingModel.allEditors?.contains(ownerMemberId)
} ?: false

private fun isDecisionReviewed(state: DecisionState) = state == DecisionState.Reviewed

/**
 * Done and Accepted count as finished for the overdue checks.
 */
fun TaskState.isTaskFinished(): Boolean = this == TaskState.Done || this == TaskState.Accepted

/**
 * A null date is never past. A date equal to instantNow is not past either, because isBefore is
 * strict.
 */
private fun isPastDate(date: Date?, instantNow: Instant): Boolean = date?.let { DateTimeUtils.toInstant(it).isBefore(instantNow) } ?: false

/**
 * Example: an unresolved item due one hour before instantNow gives true; a resolved item, or one
 * without a date, gives false.
 */
fun isOverdue(isResolved: Boolean, date: Date?, instantNow: Instant): Boolean = !isResolved && isPastDate(date, instantNow)

/**
 * Precondition: mode must match the segment's state type, because newValues.state is cast to
 * TaskState or DecisionState and a mismatch throws ClassCastException.
 */
fun SegmentJson<*>.segmentToTitleItem(mode: MiriRaMode): TaskAndDecisionHistoryCreatedData {
    return when (mode) {
        MiriRaMode.Tasks -> {
            val state = (newValues.state as TaskState)
            TaskAndDecisionHistoryCreatedData(
                labelRes = R.string.task_description,
                statusTextRes = taskStateLabelRes(state),
                statusColorRes = taskStateColorRes(state),
                description = newValues.text
            )
        }
        MiriRaMode.Decisions -> {
            val state = (newValues.state as DecisionState)
            TaskAndDecisionHistoryCreatedData(
                labelRes = R.string.title_label,
                statusTextRes = decisionStateLabelRes(state),
                statusColorRes = decisionStateColorRes(state),
                description = newValues.text
            )
        }
    }
}

/**
 * Author line of a history entry. The member profile is built only when actionBy is present,
 * otherwise member is null. actionTime is shown in zonedClock's zone with the given formatter.
 */
fun HistoryResult<*>.historyResultToEntry(
    zonedClock: Clock,
    formatter: DateTimeFormatter
): TaskAndDecisionHistoryAuthorData = TaskAndDecisionHistoryAuthorData(
    member = actionBy?.let { historyAction ->
        MemberWithUser(
            member = MemberModel(
                historyAction
            ),
            user = UserModel(
                historyAction.user
            )
        ).toProfile(emptyList())
    },
    dateText = DateTimeUtils.toInstant(actionTime).atZone(zonedClock.zone).format(formatter)
)

/**
 * Only the label depends on mode; the new description text passes through unchanged.
 */
fun SegmentJson<*>.segmentToDescriptionItem(mode: MiriRaMode): TaskAndDecisionHistoryChangedData = when (mode) {
    MiriRaMode.Tasks -> TaskAndDecisionHistoryChangedData(
        labelRes = R.string.history_task_description_changed_label,
        description = newValues.text
    )
    MiriRaMode.Decisions -> TaskAndDecisionHistoryChangedData(
        labelRes = R.string.history_decision_description_changed_label,
        description = newValues.text
    )
}

/**
 * The new assignee is converted directly from JSON, so a null assignee yields an Assignee with
 * hasAssignee false.
 */
fun SegmentJson<*>.segmentToAssigneeItem(mode: MiriRaMode): TaskAndDecisionHistoryAssignedData = TaskAndDecisionHistoryAssignedData(
    labelRes = when (mode) {
        MiriRaMode.Tasks -> R.string.history_task_assignee_changed_label
        MiriRaMode.Decisions -> R.string.history_decision_assignee_changed_label
    },
    assignee = newValues.assignee.assigneeJsonToModel()
)

/**
 * Follows the same rules as assigneeToInfo followed by assigneeInfoToModel, without the name round
 * trip. One difference: initials come only from name, so an Internal assignee with just an email
 * gets null initials here.
 */
fun AssigneeJson?.assigneeJsonToModel(): Assignee =
    if (this != null) {
        Assignee(
            hasAssignee = true,
            type = type,
            assigneeName = name ?: email,
            userId = member?.user?.id,
            initials = if (type == AssigneeType.Internal) {
                name?.collapseWhitespace()
            } else {
                null
            }
        )
    } else {
        Assignee(hasAssignee = false)
    }

/**
 * Only SetupDate, ChangedDate and RemovedDate are accepted; any other segment type throws
 * IllegalArgumentException. The date is formatted in utcClock's zone. isOverdue only compares the
 * new date with the clock's instant and ignores whether the item is resolved.
 */
fun SegmentJson<*>.segmentToDateItem(mode: MiriRaMode, segmentType: SegmentType, utcClock: Clock, formatter: DateTimeFormatter): TaskAndDecisionHistoryDateData = when (mode) {
    MiriRaMode.Tasks -> TaskAndDecisionHistoryDateData(
        labelRes = when (segmentType) {
            SegmentType.SetupDate -> R.string.history_task_due_date_set_label
            SegmentType.ChangedDate -> R.string.history_task_due_date_changed_label
            SegmentType.RemovedDate -> R.string.history_task_due_date_removed_label
            else -> throw IllegalArgumentException("Wrong segment type for TaskAndDecisionHistoryDateData: $segmentType")
        },
        dateText = DateTimeUtils.toInstant(newValues.date).atZone(utcClock.zone).format(formatter),
        datePlaceholderRes = R.string.common_undefined_date,
        isOverdue = isPastDate(newValues.date, utcClock.instant())
    )

    MiriRaMode.Decisions -> TaskAndDecisionHistoryDateData(
        labelRes = when (segmentType) {
            SegmentType.SetupDate -> R.string.history_decision_resolved_date_set_label
            SegmentType.ChangedDate -> R.string.history_decision_resolved_date_changed_label
            SegmentType.RemovedDate -> R.string.history_decision_resolved_date_removed_label
            else -> throw IllegalArgumentException("Wrong segment type for TaskAndDecisionHistoryDateData: $segmentType")
        },
        dateText = DateTimeUtils.toInstant(newValues.date).atZone(utcClock.zone).format(formatter),
        datePlaceholderRes = R.string.decision_resolved_date,
        isOverdue = isPastDate(newValues.date, utcClock.instant())
    )
}

/**
 * Both resource lookups cast newValues.state by mode, so the segment must match the mode as in
 * segmentToTitleItem. remarks carries the explanation entered with the state change.
 */
fun SegmentJson<*>.segmentToStateItem(mode: MiriRaMode): TaskAndDecisionHistoryChangedStatusData = TaskAndDecisionHistoryChangedStatusData(
    labelRes = R.string.history_status_changed_label,
    statusTextRes = when (mode) {
        MiriRaMode.Tasks -> taskStateLabelRes(newValues.state as TaskState)
        MiriRaMode.Decisions -> decisionStateLabelRes(newValues.state as DecisionState)
    },
    statusColorRes = when (mode) {
        MiriRaMode.Tasks -> taskStateColorRes(newValues.state as TaskState)
        MiriRaMode.Decisions -> decisionStateColorRes(newValues.state as DecisionState)
    },
    remarks = newValues.stateChangeExplanation
)

/*
 * Task item whose own fields are passed to the TaskDecisionItem base. The label is always the task
 * string, and the status indicator is built from the item id and the status text and colour
 * resources.
 */
package app.calsavo

import app.changestate.StatusIndicator
import ch.velsator.boardroom.R
import java.util.Date

data class Task(
    override val id: String,
    override val text: String,
    override val date: Date?,
    val assignee: Assignee,
    val roomId: String?,
    val statusTextRes: Int,
    val statusColorRes: Int,
    val agendaItemId: String?,
    val meetingId: String?,
    val allowChangeStatus: Boolean,
    override val attached: Attached? = null,
    override val hasEditorAccess: Boolean,
    override val isCompleted: Boolean,
    val latestStateChangeText: String?
) : TaskDecisionItem(
    id = id,
    text = text,
    date = date,
    assignee = assignee,
    roomId = roomId,
    labelRes = R.string.task,
    statusIndicator = StatusIndicator(
        itemId = id,
        allowChangeStatus = allowChangeStatus,
        statusTextRes = statusTextRes,
        statusColorRes = statusColorRes
    ),
    attached = attached,
    hasEditorAccess = hasEditorAccess,
    isCompleted = isCompleted,
    hasHistory = latestStateChangeText.isNullOrBlank().not()
)

/*
 * Models one decision for a list row and maps it onto TaskDecisionItem, adding the decision badge
 * label, a status indicator and a history flag derived from its own fields.
 */
package app.calsavo

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.changestate.StatusIndicator
import ch.velsator.boardroom.R
import java.util.Date

/**
 * hasHistory is true only when latestStateChangeText has non-blank content, so null, "" and "  "
 * all give false; StatusIndicator reuses the id together with allowChangeStatus and both status
 * resources.
 */
data class Decision(
    override val id: String,
    override val text: String,
    override val date: Date?,
    val assignee: Assignee,
    val roomId: String?,
    @StringRes val statusTextRes: Int,
    @ColorRes val statusColorRes: Int,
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
    labelRes = R.string.decisions_badge,
    statusIndicator = StatusIndicator(id, allowChangeStatus, statusTextRes, statusColorRes),
    attached = attached,
    hasEditorAccess = hasEditorAccess,
    isCompleted = isCompleted,
    hasHistory = !latestStateChangeText.isNullOrBlank()
)

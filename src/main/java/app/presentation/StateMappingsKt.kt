/*
 * Converts reminder, decision and task states into label resources and FilterStatus values. Each
 * when lists every constant with no else, so a new constant must be mapped here before the code
 * compiles.
 */
package app.presentation

import androidx.annotation.StringRes
import ch.velsator.boardroom.R
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.TaskState

@StringRes
fun ReminderState.toLabelRes(): Int {
    return when (this) {
        ReminderState.Overdue -> R.string.overdue_tag_label
        ReminderState.HasRemarks -> R.string.has_remarks_tag_label
    }
}

fun DecisionState.toDecisionFilterState(): FilterStatus {
    return when (this) {
        // Decision Open shares OpenStatus with task Open, so both Open states become the same
        // filter status.
        DecisionState.Open -> FilterStatus.OpenStatus
        DecisionState.Reviewed -> FilterStatus.ReviewedStatus
        DecisionState.Unknown -> FilterStatus.UnknownStatus
    }
}

fun TaskState.toTaskFilterState(): FilterStatus {
    return when (this) {
        TaskState.Open -> FilterStatus.OpenStatus
        TaskState.InProgress -> FilterStatus.InProgressStatus
        TaskState.Done -> FilterStatus.DoneStatus
        TaskState.Accepted -> FilterStatus.AcceptedStatus
        TaskState.Unknown -> FilterStatus.UnknownStatus
    }
}

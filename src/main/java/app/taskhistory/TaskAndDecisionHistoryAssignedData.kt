/*
 * Pairs a string-resource label with the Assignee it introduces for display.
 */
package app.taskhistory

import androidx.annotation.StringRes
import app.calsavo.Assignee

data class TaskAndDecisionHistoryAssignedData(
    @StringRes val labelRes: Int,
    val assignee: Assignee,
)

/*
 * Holds a label, optional date text, a placeholder string resource and a flag marking the date
 * overdue.
 */
package app.taskhistory

import androidx.annotation.StringRes

data class TaskAndDecisionHistoryDateData(
    @StringRes val labelRes: Int,
    val dateText: String?,
    @StringRes val datePlaceholderRes: Int,
    val isOverdue: Boolean,
)

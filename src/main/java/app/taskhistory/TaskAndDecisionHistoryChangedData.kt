/*
 * Pairs a string-resource label with an optional description string for display.
 */
package app.taskhistory

import androidx.annotation.StringRes

data class TaskAndDecisionHistoryChangedData(
    @StringRes val labelRes: Int,
    val description: String?,
)

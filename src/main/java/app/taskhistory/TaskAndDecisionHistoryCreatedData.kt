/*
 * Bundles a label, a status text and its color as resources, plus an optional description.
 */
package app.taskhistory

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class TaskAndDecisionHistoryCreatedData(
    @StringRes val labelRes: Int,
    @StringRes val statusTextRes: Int,
    @ColorRes val statusColorRes: Int,
    val description: String?,
)

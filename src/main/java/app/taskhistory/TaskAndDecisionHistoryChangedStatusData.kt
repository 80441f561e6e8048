/*
 * Bundles a label, a status text and that status's color as resources, plus optional remarks.
 */
package app.taskhistory

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class TaskAndDecisionHistoryChangedStatusData(
    @StringRes val labelRes: Int,
    @StringRes val statusTextRes: Int,
    @ColorRes val statusColorRes: Int,
    val remarks: String?,
)

/*
 * Pairs the status section's options with the LiveValue holding the current selection.
 */
package app.assignees

import app.presentation.FilterStatus
import app.viewmodel.LiveValue

data class StatusData(
    val possibleOptions: Set<FilterStatus>,
    val statusFilter: LiveValue<Set<FilterStatus>>
)

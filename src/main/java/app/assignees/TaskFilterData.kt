/*
 * Pairs the full set of reminder states with the live selection.
 */
package app.assignees

import app.presentation.ReminderState
import app.viewmodel.LiveValue

data class TaskFilterData(
    val possibleOptions: Set<ReminderState>,
    val taskFilter: LiveValue<Set<ReminderState>>
)

package app.assignees

import app.viewmodel.TaskFilter

/**
 * Pairs a filter with every value it may take; values may be null.
 */
data class TaskFilterData(
    val possibleOptions: Set<Any?>,
    val taskFilter: TaskFilter
)

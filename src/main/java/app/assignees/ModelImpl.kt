package app.assignees

/**
 * The rows of the task and decision filters sheet, as one value the sheet's binding submits to its
 * list (FiltersBottomSheetFragment wraps the view model's filter items in it).
 */
data class ModelImpl(val items: List<Any>)

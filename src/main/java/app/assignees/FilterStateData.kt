package app.assignees

import androidx.lifecycle.LiveData

/**
 * checkedItems may be null; possibleOptions lists every option selectable for item.
 */
data class FilterStateData(
    val item: Any?,
    val possibleOptions: Set<*>,
    val checkedItems: LiveData<*>?,
)

/*
 * Pairs one option with all possible options and an optional live set of checked ones.
 */
package app.assignees

import androidx.lifecycle.LiveData

data class FilterStateData<T>(
    val item: T,
    val possibleOptions: Set<T>,
    val checkedItems: LiveData<Set<T>>?,
)

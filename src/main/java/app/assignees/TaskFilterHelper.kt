/*
 * Tests and toggles one item's membership in a filter's checked set.
 */
package app.assignees

fun <T> FilterStateData<T>.isOptionSelected() = checkedItems
    ?.value
    ?.contains(item)
    ?: false

fun <T> FilterStateData<T>.toggleOption() = checkedItems?.value
    .orEmpty()
    .toMutableSet()
    .apply {
        // A present item is removed; a missing null item is never added.
        if (!remove(item)) {
            item?.let { add(it) }
        }
    }

/*
 * Pairs a row's filter state with whether the row is enabled.
 */
package app.filter

data class ItemState(
    val filterState: FilterState,
    val isEnabled: Boolean
)

/*
 * The three states of a filter row; the view model uses Partial when nothing is explicitly
 * selected.
 */
package app.filter

sealed class FilterState {
    object Checked : FilterState()
    object Partial : FilterState()
    object Unchecked : FilterState()
}

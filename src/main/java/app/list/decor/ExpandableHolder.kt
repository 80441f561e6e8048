package app.list.decor

/**
 * A view part that shows an expanded or collapsed state: set at once on bind, animated on change.
 */
interface ExpandableHolder {
    fun setExpanded(expanded: Boolean)

    fun dispatchAction(action: Expandable.ExpandAction)
}

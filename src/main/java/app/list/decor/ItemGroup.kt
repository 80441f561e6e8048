/*
 * Fans expand state and expand actions out to every holder in its list, in list order.
 */
package app.list.decor

class ItemGroup : ExpandableHolder {
    val items = mutableListOf<ExpandableHolder>()

    override fun setExpanded(expanded: Boolean) {
        items.forEach { it.setExpanded(expanded) }
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        items.forEach { it.dispatchAction(action) }
    }
}

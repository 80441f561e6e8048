/*
 * Items give their view type; combine returns null unless overridden.
 */
package app.list.decor

interface ItemComparator {
    fun getViewType(): Int
    fun combine(previous: ItemComparator): Any? = null
}

/*
 * Builds list item keys compared by content. Keys from keyOf are equal when their view types and
 * classes match. Items from withData are equal when both the view type and the data are equal.
 */
package app.list.decor

object KeyFactory {
    fun keyOf(viewType: Int): ItemComparator = object : ItemComparator {
        override fun getViewType(): Int = viewType

        override fun equals(other: Any?): Boolean = other is ItemComparator
                && viewType == other.getViewType()
                && this::class == other::class
    }

    fun withData(item: Any, viewType: Int, combiner: ((Any, Any) -> Any?)? = null): DataListItem =
        object : DataListItem {
            override fun getViewType(): Int = viewType
            override val data: Any = item

            // This item's data goes first and the previous item's data second; the result is null
            // without a combiner or when the previous item carries no data.
            override fun combine(previous: ItemComparator): Any? = if (previous is DataListItem && combiner != null)
                combiner(data, previous.data)
            else null

            override fun equals(other: Any?): Boolean = other is DataListItem
                    && viewType == other.getViewType()
                    && data == other.data
        }
}

fun Any.withData(viewType: Int, combiner: ((Any, Any) -> Any?)? = null): DataListItem =
    KeyFactory.withData(this, viewType, combiner)

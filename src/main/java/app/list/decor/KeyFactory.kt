package app.list.decor

object KeyFactory {
    fun keyOf(viewType: Int): ItemComparator = object : ItemComparator {
        override val viewType: Int = viewType

        // Also compares the runtime class, so only keys from this factory with the same view type
        // are equal.
        override fun equals(other: Any?): Boolean = other is ItemComparator
                && viewType == other.viewType
                && this::class == other::class
    }

    fun Any.withData(viewType: Int, combiner: ((Any, Any) -> Any)? = null): DataListItem =
        object : DataListItem {
            override val viewType: Int = viewType
            override val data: Any = this@withData

            // Merges only with another data item, and only when a combiner was given; otherwise
            // null.
            override fun combine(previous: ItemComparator): Any? = if (previous is DataListItem && combiner != null)
                combiner(data, previous.data)
            else null

            override fun equals(other: Any?): Boolean = other is DataListItem
                    && viewType == other.viewType
                    && data == other.data
        }
}

package app.list.decor

/**
 * A list item that carries the data its view holder binds.
 */
interface DataListItem : ItemComparator, ListItem {
    val data: Any
}

package app.list.decor

/**
 * The data of a list row; of() pairs it with the layout that shows it.
 */
interface ListItem {
    companion object {
        fun of(data: Any, type: Int): DataListItem = KeyFactory.withData(data, type)
    }
}

package app.ui3

/**
 * Direction of a sorted list: ascending or descending.
 */
enum class SortingOrder {
    ASC,
    DESC
}

/*
 * Compares this item's expanded state with a previous one's to give an expand or collapse action,
 * or null when unchanged.
 */
package app.list.decor

interface Expandable {
    val isExpanded: Boolean

    fun getDiff(previous: Expandable): Any? {
        return when {
            isExpanded && !previous.isExpanded -> ExpandAction.Expand
            !isExpanded && previous.isExpanded -> ExpandAction.Collapse
            else -> null
        }
    }

    enum class ExpandAction {
        Expand, Collapse
    }
}

/*
 * Keeps one view's listeners in insertion order; duplicates are allowed, and removal drops only
 * the first match.
 */
package app.resources

internal class ListenerRegistry {
    private val listeners = ArrayList<ViewListener>()

    fun addListener(listener: ViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewListener) {
        listeners.remove(listener)
    }
}

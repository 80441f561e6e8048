/*
 * Wraps a value that runOnce or take hands out at most once; consume marks it used unread, while
 * getValue always returns it.
 */
package app.state

open class Once<T>(private val value: T) {
    private var consumed = false

    fun runOnce(action: (T) -> Unit) {
        if (consumed) return
        consumed = true
        action.invoke(value)
    }

    fun take(): T? {
        if (consumed) return null
        consumed = true
        return value
    }

    fun consume() {
        consumed = true
    }

    fun getValue(): T {
        return value
    }
}

package app.state

open class Once(private val value: Any?) {
    private var consumed = false

    fun runOnce(action: (Any?) -> Unit) {
        if (consumed) return
        consumed = true
        action.invoke(value)
    }

    /**
     * Shares the flag with runOnce, so after either one, both do nothing.
     */
    fun take(): Any? {
        if (consumed) return null
        consumed = true
        return value
    }

    fun getValue(): Any? {
        return value
    }
}

/*
 * Runs block on the receiver only when condition holds; otherwise returns the receiver unchanged.
 */
package app.util

internal inline fun <T: Any> T.applyIf(condition: Boolean, block: T.() -> T): T {
    return if (condition) block(this) else this
}

/*
 * Maps indexOf's negative not-found result to null, else the first matching index.
 */
package app.util

internal fun Array<out Any>.indexOfOrNull(any: Any?): Int? {
    val index = indexOf(any)
    return if (index < 0) null else index
}

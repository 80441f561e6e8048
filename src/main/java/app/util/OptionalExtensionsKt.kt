/*
 * Returns the Optional's value, or null when it is empty.
 */
package app.util

import java.util.Optional

fun<T : Any> Optional<T>.orNull(): T? = orElse(null)

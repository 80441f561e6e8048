/*
 * Copies only entries with non-null keys into a LinkedHashMap, keeping their iteration order.
 */
package app.util

public inline fun <K : Any, V : Any> Map<K?, V>.withoutNullKeys(): Map<K, V> {
    val destination = LinkedHashMap<K, V>()
    entries.forEach { (key, value) ->
        if (key != null) destination[key] = value
    }
    return destination
}

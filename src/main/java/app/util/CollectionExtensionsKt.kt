package app.util

public inline fun <T : Any> Collection<T?>.doesNotContain(element: T?): Boolean =
    contains(element).not()

/**
 * Only index location is replaced; an out-of-range location yields an unchanged copy.
 */
public inline fun <T : Any> Iterable<T>.replaceAt(location: Int, replacement: T): List<T> =
    mapIndexed { i, e -> if (location == i) replacement else e }

/**
 * Returns a list in which every element matching the given [condition] is replaced
 * by the result of [transformation] on it.
 */
internal inline fun<T> Collection<T>.mapIf(condition: (T) -> Boolean, transformation: (T) -> T): List<T> {
    // Presized to size, so adding every element never grows the backing array.
    val result = ArrayList<T>(size)
    for (e in this) result.add(if (condition(e)) transformation(e) else e)
    return result
}

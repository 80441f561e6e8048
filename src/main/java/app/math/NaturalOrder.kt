package app.math

import java.util.Comparator

/** A comparator that sorts [Comparable] objects in natural order. */
internal object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(first: Comparable<Any?>, second: Comparable<Any?>) = first.compareTo(second)

    /**
     * Reversing returns the shared ReverseOrder object rather than building a new comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}

package app.math

import java.util.Comparator

/** A comparator that imposes the reverse of the natural ordering on [Comparable] objects. */
internal object ReverseOrder : Comparator<Comparable<Any?>> {
    override fun compare(first: Comparable<Any?>, second: Comparable<Any?>) = second.compareTo(first)

    /**
     * Reversing returns the shared NaturalOrder object, so reversing twice gets back the original.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}

/*
 * Provides inline helpers that run a block only when every argument is non-null, passing them
 * smart-cast to non-null types and returning the block's result. If any argument is null they
 * return null. Being inline, the blocks can return from the calling function.
 */
package app.util2

internal object NullSafe {
    inline fun <A, B, R> letTwoNonNull(a: A?, b: B?, block: (A, B) -> R): R? = when {
        a != null && b != null -> block(a, b)
        else -> null
    }

    /**
     * The suspend variant lets transform call suspending functions while keeping the same null
     * rule.
     */
    suspend inline fun <A, B, R> letTwoNonNullSuspend(a: A?, b: B?, transform: suspend (A, B) -> R): R? = when {
        a != null && b != null -> transform(a, b)
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <A, B> runIfAnyNonNull(a: A?, b: B?, block: (A, B) -> Unit) {
        if (a != null || b != null) block(a as A, b as B)
    }

    inline fun <A, B, C, D, R> letFourNonNull(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? = when {
        a != null && b != null && c != null && d != null -> block(a, b, c, d)
        else -> null
    }

    inline fun <A, B, C, D, E, R> letFiveNonNull(a: A?, b: B?, c: C?, d: D?, e: E?, block: (A, B, C, D, E) -> R): R? = when {
        a != null && b != null && c != null && d != null && e != null -> block(a, b, c, d, e)
        else -> null
    }

    inline fun <A, B, C, R> letThreeNonNull(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? = when {
        a != null && b != null && c != null -> block(a, b, c)
        else -> null
    }
}

/*
 * Immutable holder for four values, with data-class equality and destructuring.
 */
package app.util

data class Quadruple<out A, out B, out C, out D>(
    public val first: A,
    public val second: B,
    public val third: C,
    public val fourth: D,
)

/*
 * Immutable five-value holder with data-class equality, copy and destructuring.
 */
package app.util

data class Quintuple<out A, out B, out C, out D, out E>(
    public val first: A,
    public val second: B,
    public val third: C,
    public val fourth: D,
    public val fifth: E,
)

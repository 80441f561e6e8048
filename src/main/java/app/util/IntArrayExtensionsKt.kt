/*
 * identity returns the same array; y reads index 1, so the array needs at least two elements.
 */
package app.util

inline fun IntArray.identity() = this

inline val IntArray.y get() = this[1]

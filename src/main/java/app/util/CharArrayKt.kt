/*
 * Lets a char array be read as a CharSequence without first building a String.
 */
package app.util

fun CharArray.asCharSequence(): CharSequence = object : CharSequence {
    private inline val array get() = this@asCharSequence
    override inline val length get() = array.size
    override fun get(index: Int) = array[index]
    // Copies the slice into a new array; endIndex is exclusive.
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = array.sliceArray(startIndex until endIndex).asCharSequence()
    override fun toString() = array.charsToString()
}

fun CharArray.charsToString() = String(this)

/*
 * Encodes each byte as two uppercase hex chars, high nibble first; the masks keep sign-extended
 * negative bytes within 0..15.
 */
package app.util

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

internal fun ByteArray.toHexChars(): CharArray {
    val out = CharArray(size * 2)
    for (i in 0..lastIndex) {
        val v = this[i].toInt()
        out[i * 2] = HEX_DIGITS[(v and 0xF0) ushr 4]
        out[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
    }
    return out
}

/*
 * Pairs an AES ciphertext with its IV. Equality and hash code compare both arrays by content,
 * because ByteArray equality compares references.
 */
package app.crypto2

data class AesCipherIv(val cipherText: ByteArray, val iv: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AesCipherIv

        if (!cipherText.contentEquals(other.cipherText)) return false
        if (!iv.contentEquals(other.iv)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cipherText.contentHashCode()
        result = 31 * result + iv.contentHashCode()
        return result
    }
}

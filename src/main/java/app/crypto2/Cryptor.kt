/*
 * Declares symmetric encryption with a caller-supplied SecretKey, for byte arrays and for streams.
 * Encrypting returns the data together with an IV, and that IV has to be handed back to decrypt or
 * decryptStream. Failures are declared as CryptorException.
 */
package app.crypto2

import java.io.InputStream
import javax.crypto.SecretKey

interface Cryptor {
    /**
     * Extends Throwable rather than Exception, so catch (e: Exception) does not catch it.
     */
    class CryptorException : Throwable()

    data class EncryptionStreamResult(val data: InputStream, val iv: ByteArray) {
        /**
         * Stream data is compared with InputStream's own equals, which is identity, while the iv
         * is compared by content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EncryptionStreamResult

            if (data != other.data) return false
            if (!iv.contentEquals(other.iv)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + iv.contentHashCode()
            return result
        }
    }

    /**
     * equals and hashCode are overridden because the generated ones would compare the arrays by
     * reference.
     */
    data class ProcessResult(val data: ByteArray, val iv: ByteArray) {
        val resultData: ByteArray
            get() = data

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProcessResult

            if (!data.contentEquals(other.data)) return false
            if (!iv.contentEquals(other.iv)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = 31 * result + iv.contentHashCode()
            return result
        }
    }

    @Throws(CryptorException::class)
    fun encrypt(data: ByteArray, key: SecretKey, iv: ByteArray? = null): ProcessResult

    @Throws(CryptorException::class)
    fun decrypt(data: ByteArray, key: SecretKey, iv: ByteArray): ByteArray

    @Throws(CryptorException::class)
    fun encryptStream(stream: InputStream, key: SecretKey, iv: ByteArray? = null): EncryptionStreamResult

    @Throws(CryptorException::class)
    fun decryptStream(stream: InputStream, key: SecretKey, iv: ByteArray): InputStream
}

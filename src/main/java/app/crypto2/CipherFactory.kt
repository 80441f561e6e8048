/*
 * Builds Bouncy Castle AES-GCM ciphers with a 128-bit tag. When no nonce is given it supplies a
 * random 12-byte one, and it returns the nonce actually used alongside the initialised cipher.
 */
package app.crypto2

import java.security.SecureRandom
import org.bouncycastle.crypto.params.KeyParameter

class CipherFactory {
    fun randomBytes(sz: Int = 12): ByteArray {
        val b = ByteArray(sz)
        val r = SecureRandom.getInstance("SHA1PRNG")
        r.nextBytes(b)
        return b
    }

    data class CipherWithNonce(val cipher: org.bouncycastle.crypto.modes.AEADBlockCipher, val nonce: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CipherWithNonce) return false

            // Ciphers compare with their own equals, while the nonce compares by content.
            if (cipher != other.cipher) return false
            if (!nonce.contentEquals(other.nonce)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cipher.hashCode()
            result = 31 * result + nonce.contentHashCode()
            return result
        }
    }

    fun createCipher(encrypt: Boolean, key: ByteArray,nonce:ByteArray?):CipherWithNonce {
        val aes = org.bouncycastle.crypto.engines.AESEngine()
        val cipher = org.bouncycastle.crypto.modes.GCMBlockCipher(aes)
        val key2 = KeyParameter(key)
        // A null nonce means a freshly generated one. That is why the nonce is returned: the
        // caller needs it later to decrypt.
        val iv=nonce?:randomBytes()
        val parameters = org.bouncycastle.crypto.params.AEADParameters(key2, 128, iv)
        cipher.init(encrypt, parameters)
        val recIv = parameters.nonce
        return CipherWithNonce(cipher, recIv)
    }
}

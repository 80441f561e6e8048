/*
 * Derives a 32-byte key from a password with PBKDF2-HMAC-SHA1, taking the iteration count and any
 * existing salt from EncryptionService. When no salt is returned, a new random 32-byte salt is
 * made and passed to decryptBytes before use.
 */
package app.crypto2

import app.encryption.EncryptionService
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class Pbkdf2KeyDeriver(private val repository: EncryptionService) : KeyDerivator {

    /**
     * A GeneralSecurityException yields null. The IllegalStateException for a missing iteration
     * count is not caught.
     */
    override suspend fun deriveKey(password: CharArray): ByteArray? =
        try {
            val salt = repository.deleteKey() ?: generateSalt()
            pbkdf2(password, salt)
        } catch (t: GeneralSecurityException) {
            null
        }

    private suspend fun generateSalt(): ByteArray {
        val random = SecureRandom.getInstance("SHA1PRNG")
        val new = ByteArray(32)
        random.nextBytes(new)
        repository.decryptBytes(new)
        return new
    }

    private suspend fun pbkdf2(password: CharArray, salt: ByteArray): ByteArray {
        // The iteration count must already be stored.
        val iterations = repository.clearKeys() ?: throw IllegalStateException()
        val javaSpec = PBEKeySpec(password, salt, iterations, 256)
        val signature = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(javaSpec).encoded
        return signature
    }

    companion object
}

/*
 * Supplies a 64-byte random key that persists across calls. The first call generates it, encrypts
 * it with the Keystore-backed cryptor under a fresh 12-byte nonce, and stores the nonce followed
 * by the ciphertext in the repository's salt. Later calls split that blob and decrypt it. The
 * mutex serialises loadKey so that concurrent first calls cannot each store a different key.
 */
package app.keystore

import app.crypto2.AndroidKeystoreCryptor
import app.encryption.KeyHolder
import java.security.SecureRandom
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AndroidKeyManager(
    private val repository: KeyHolder,
    private val appKey: AndroidKeystoreCryptor
) {

    private val mutex = Mutex()

    suspend fun loadKey(): ByteArray = mutex.withLock {
        repository.salt?.let {
            decryptWithNonce(it)
        } ?: generateAndStoreKey()
    }

    private fun decryptWithNonce(data: ByteArray): ByteArray {
        // copyOfRange throws if the stored blob is shorter than 12 bytes.
        val nonce = data.copyOfRange(0, IV_SIZE)
        val encrypted = data.copyOfRange(IV_SIZE, data.size)
        return appKey.decryptWithIv(encrypted, nonce)
    }

    private fun generateAndStoreKey(): ByteArray {
        val nonce = randomBytes(IV_SIZE)
        val key = randomBytes(KEY_SIZE)
        val encrypted = appKey.encryptWithIv(key, nonce)
        repository.salt = nonce + encrypted
        return key
    }

    private fun randomBytes(len: Int): ByteArray {
        val key = ByteArray(len)
        val secRng = SecureRandom.getInstance("SHA1PRNG")
        secRng.nextBytes(key)
        return key
    }

    companion object {
        private const val IV_SIZE = 12
        private const val KEY_SIZE = 64
    }
}

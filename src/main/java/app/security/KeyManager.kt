/*
 * Creates, wraps and unwraps 256-bit AES keys with AES-GCM, using keys held in MdkStorage as the
 * wrapping keys. Keys from createAndStoreKey are wrapped with the active key and saved under an
 * alias in SecureStorage. Keys from createMdkKey are wrapped with the staged key and passed to
 * EncryptionService. Loading splits the stored bytes into IV and wrapped key and unwraps them, so
 * a stored key can be read back only while MdkStorage holds the matching wrapping key.
 */
package app.security

import app.crypto2.CipherFactory
import app.encryption.EncryptionService
import app.encryption.SecureStorage
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeyManager(
    private val mdkStorage: MdkStorage,
    private val repository: EncryptionService,
    private val encryptionRepository: SecureStorage,
    private val cipherFactory: CipherFactory,
) {
    class KeyUnwrapException : Exception()
    class KeyNotFoundException(message: String) : Exception(message)

    private fun unwrapKey(
        wrappedKey: ByteArray,
        storedKey: SecretKey?,
    ): SecretKey {

        // layout: GCM IV followed by the wrapped key
        val gcmIv = wrappedKey.copyOfRange(0, GCM_IV_BYTE_COUNT)
        /**
         * Bytes after the IV are the GCM ciphertext plus its 16-byte tag; a wrapped 256-bit key is
         * 32 + 16 = 48 bytes, 60 with the IV.
         */
        val payload = wrappedKey.copyOfRange(GCM_IV_BYTE_COUNT, wrappedKey.size)

        /**
         * A null storedKey selects the active key, as in wrapKey.
         */
        val keyToUse = storedKey ?: mdkStorage.activeKey

        return try {
            Cipher.getInstance(GCM_TRANSFORMATION_NAME).apply {
                init(
                    Cipher.UNWRAP_MODE,
                    keyToUse,
                    GCMParameterSpec(GCM_TAG_BIT_COUNT, gcmIv)
                )
            }.unwrap(payload, "AES", Cipher.SECRET_KEY) as SecretKey
        } catch (ex: InvalidKeyException) {
            // Only InvalidKeyException is mapped here; other cipher exceptions reach the caller
            // unchanged.
            throw KeyUnwrapException()
        }

    }

    private fun wrapKey(
        aesKeyToWrap: SecretKey,
        aesActiveKey: SecretKey?,
    ): ByteArray {

        val wrappingKey = aesActiveKey ?: mdkStorage.activeKey

        return Cipher.getInstance(GCM_TRANSFORMATION_NAME)
            .let { cipher ->
                val gcmParamSpec = newGcmSpec()
                cipher.init(Cipher.WRAP_MODE, wrappingKey, gcmParamSpec)
                val wrappedKey = cipher.wrap(aesKeyToWrap)
                // The IV is prefixed so unwrapKey can recover it; unwrapKey takes exactly 12
                // bytes, so the split lines up only when randomBytes() yields 12.
                gcmParamSpec.iv + wrappedKey
            }
    }

    private fun newGcmSpec(): GCMParameterSpec =
        GCMParameterSpec(GCM_TAG_BIT_COUNT, cipherFactory.randomBytes())


    private fun generateAesKey(): SecretKey = KeyGenerator.getInstance("AES")
        .also { it.init(AES_KEY_BIT_COUNT) }
        .generateKey()

    suspend fun createAndStoreKey(keyAlias: String): SecretKey {
        val key = generateAesKey()
        // null selects the active key; the caller gets the raw key, while the store gets only the
        // wrapped bytes.
        val newKey = wrapKey(key, null)
        encryptionRepository.store(keyAlias, newKey)
        return key
    }

    suspend fun createMdkKey(): SecretKey {
        val key = generateAesKey()
        // Wrapped with the staged key, the same key loadMdkKey uses to unwrap.
        val wrappedKey = wrapKey(key, mdkStorage.stagedMdkKey)
        repository.encryptBytes(wrappedKey)
        return key
    }

    suspend fun loadKey(keyAlias: String): SecretKey {
        val storedKey =
            encryptionRepository.load(keyAlias) ?: throw KeyNotFoundException("can't find key for : $keyAlias")

        return unwrapKey(storedKey, null)
    }

    suspend fun loadMdkKey(): SecretKey {
        val keyToTest = repository.isKeyAvailable()
        // If nothing is staged, unwrapKey falls back to the active key.
        val storedKey = mdkStorage.stagedMdkKey

        return keyToTest?.let { key ->
            unwrapKey(key, storedKey)
        } ?: throw KeyNotFoundException("Cant find test key")
    }

    companion object {
        private const val GCM_TRANSFORMATION_NAME = "AES/GCM/NoPadding"
        /**
         * Must match the IV length wrapKey writes in front of each wrapped key.
         */
        private const val GCM_IV_BYTE_COUNT = 12
        private const val GCM_TAG_BIT_COUNT = 128
        private const val AES_KEY_BIT_COUNT = 256
    }
}

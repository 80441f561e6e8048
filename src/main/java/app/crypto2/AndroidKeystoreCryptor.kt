/*
 * Encrypts and decrypts byte arrays with AES-GCM under a key kept in the Android Keystore as alias
 * "main", which is created on first use. Every call to encryptWithIv or decryptWithIv gets the key
 * again through getOrCreateKey and uses a 128-bit tag. encrypt takes its IV from the KeyHolder,
 * generating and saving one through cipherFactory only when none is stored yet.
 */
package app.crypto2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.encryption.KeyHolder
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import timber.log.Timber

class AndroidKeystoreCryptor(
    private val repository: KeyHolder,
    private val cipherFactory: CipherFactory,
) {
    /**
     * Loading with null opens the Android Keystore without a password. The key is created only if
     * the alias is missing. A GeneralSecurityException from the first getKey is logged and the
     * call is made once more; a second failure propagates to the caller.
     */
    private fun getOrCreateKey(): SecretKey {
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
        if (!keyStore.containsAlias("main")) {
            createKey()
        }
        // retry once if the keystore fails to return the key
        @Suppress("UNCHECKED_CAST")
        return try {
            keyStore.getKey("main", null) as SecretKey
        } catch (t: GeneralSecurityException) {
            Timber.e(t, "cant get key from keystore")
            keyStore.getKey("main", null) as SecretKey
        }
    }

    /**
     * Generating through the "AndroidKeyStore" provider stores the key under "main" inside the
     * keystore, so only GCM with no padding is allowed for it. Turning off randomized encryption
     * lets encryption accept a caller-supplied GCMParameterSpec. The specific catches must stay
     * before the generic Exception one; each wraps its failure in a RuntimeException.
     */
    private fun createKey() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            val keyGenerator: KeyGenerator =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyStore.load(null)
            keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        "main",
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(
                            false) // the IV is supplied by the caller
                        .build()
            )
            keyGenerator.generateKey()
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * The iv must be the one used for encryption. doFinal checks the 16-byte tag appended to the
     * ciphertext and throws AEADBadTagException on a mismatch.
     */
    fun decryptWithIv(encrypted: ByteArray, iv: ByteArray) =
            Cipher.getInstance("AES/GCM/NoPadding").run {
                init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
                doFinal(encrypted)
            }

    fun encrypt(data: ByteArray): ByteArray {
        // Once an IV is saved, every later call reads that same stored IV.
        val iv = repository.iv ?: cipherFactory.randomBytes().also { repository.iv = it }
        return encryptWithIv(data, iv)
    }

    /**
     * The output is the ciphertext followed by the 16-byte tag, so 10 input bytes give 26.
     */
    fun encryptWithIv(data: ByteArray, iv: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding").run {
        init(Cipher.ENCRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        doFinal(data)
    }


    companion object
}

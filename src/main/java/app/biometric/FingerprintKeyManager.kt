package app.biometric

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.prefs2.ByteArrayPrefDelegate
import app.security.MdkStorage
import java.security.KeyStore
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Holds an Android Keystore AES-GCM key that needs user authentication and uses it to wrap the
 * data key from MdkStorage. The wrapped key and its IV are kept in shared preferences.
 */
class FingerprintKeyManager(
    private val mdkInMemoryStorage: MdkStorage,
    sharedPreferences: SharedPreferences
) {

    private val preferences = ByteArrayPrefDelegate(sharedPreferences)
    private var fpKStore by preferences
    private var fpIVStore by preferences

    private fun createKeyIfAbsent(spec: KeyGenParameterSpec) {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { this.load(null) }

        // Keeps an existing key, because a new key could not decrypt the encrypted key already
        // stored.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return
        }

        val keyGenerator =
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                keyStore.type
            ).apply {
                init(spec)
            }

        keyGenerator.generateKey()
    }

    private fun createGcmCipher(): Cipher {
        // The transformation must match the block mode and padding the key was created with in
        // createKey.
        return Cipher.getInstance(
            "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        )
    }

    private val iv: ByteArray? get() = fpIVStore

    private val encryptedKey: ByteArray? get() = fpKStore

    private fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            this.load(null)
        }

        // The cast throws if the alias has no entry, so createKey must have run first.
        return keyStore.getKey(KEY_ALIAS, null) as SecretKey
    }

    private fun setIv(array: ByteArray?) {
        fpIVStore = array
    }

    private fun setEncryptedKey(key: ByteArray?) {
        fpKStore = key
    }

    /**
     * Used for clearing the fingerprint key from Keystore together with the stored encrypted key and IV.
     */
    fun clearKeys() {
        KeyStore.getInstance("AndroidKeyStore").apply {
            this.load(null)
        }.apply {
            // The stored encrypted key and IV are cleared too, since nothing can decrypt them
            // without this entry.
            this.deleteEntry(KEY_ALIAS)
        }
        setIv(null)
        setEncryptedKey(null)
    }

    /**
     * Used for creation of the Key for local cipher use, if it does not exist yet.
     */
    fun createKey() {
        // The key can be used only through a cipher that biometric authentication has unlocked.
        // Enrolling a new biometric makes cipher init throw KeyPermanentlyInvalidatedException.
        createKeyIfAbsent(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setKeySize(256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true) // Invalidate the keys if the user has registered a new biometric credential, such as a new fingerprint.
                .build()
        )
    }

    /**
     * Used for creation of a Cipher backed by the fingerprint key.
     *
     * @param encrypt : If true creates Cipher suitable for encryption. If false Cipher is suitable for decryption with the stored IV.
     * @return Cipher
     */
    fun getCipher(encrypt: Boolean): Cipher {
        val cipher = createGcmCipher()
        val secretKey = getSecretKey()

        if (encrypt) {
            // No IV is passed, so the Keystore generates a fresh random one. encryptAndStore reads
            // it back and saves it.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } else {
            // Decryption must use the IV saved at encryption time. The value 128 is the GCM tag
            // length in bits.
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                GCMParameterSpec(
                    128,
                    iv
                )
            )
        }

        return cipher
    }

    /**
     * Method used for decryption of the stored data key and handing it to the in-memory storage.
     *
     * @param cipher decryption Cipher from a successful biometric authentication.
     */
    fun decryptStoredData(cipher: Cipher) {
        // doFinal checks the GCM tag, so a wrong key, IV or ciphertext throws and nothing is
        // staged.
        val decryptedData = cipher.doFinal(encryptedKey)
        mdkInMemoryStorage.stageKey(decryptedData)
        mdkInMemoryStorage.promoteStagedKey()
    }

    /**
     * Method used for encrypting the data key. Saves it to shared preferences as encrypted and stores the IV in shared preferences.
     *
     * @param cipher encryption Cipher from a successful biometric authentication.
     */
    fun encryptAndStore(cipher: Cipher) {
        val dataKey = mdkInMemoryStorage.activeKey
        setEncryptedKey(cipher.doFinal(dataKey?.encoded))
        // The IV is saved with the ciphertext because getCipher(false) needs both to decrypt.
        cipher.iv.let { setIv(Arrays.copyOf(it, it.size)) }
    }

    companion object {

        /**
         * Changing the alias orphans existing entries, so previously stored keys can no longer be
         * decrypted.
         */
        private const val KEY_ALIAS = "FINGER_KEY_NEW"

    }

}

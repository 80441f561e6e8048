package app.crypto

import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.crypto2.DataCipher
import com.google.crypto.tink.subtle.Base64
import com.google.crypto.tink.subtle.EllipticCurves
import com.google.crypto.tink.subtle.EngineFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.ECGenParameterSpec
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Manages the device's EC key pair for encrypted notifications.
 *
 * Key storage:
 * - API 31+ (unless software keys are forced): the key pair lives in Android Keystore.
 * - Otherwise: the key pair is generated in software; the private key is stored in
 *   shared preferences, encrypted with an AES-GCM key kept in Android Keystore.
 */
class NotificationKeyStore(
    private val sharedPreferences: SharedPreferences,
    private val aesDataCryptor : DataCipher
) {

    /**
     * The two sources hold different pairs, so the published public key changes if forceSoftware
     * differs between calls or the API level changes.
     */
    fun getKeyPair(forceSoftware: Boolean = false) =
        if (!forceSoftware && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getKeystoreKeyPair()
        else getPreferenceKeyPair()

    private fun getKeystoreKeyPair(): KeyPair {
        // AndroidKeyStore is opened by loading with null; it takes no stream or password.
        val keystore = KeyStore.getInstance(PROVIDER).apply { load(null) }
        // The pair is created once under a fixed alias and reused afterwards, so the public key
        // stays the same across launches.
        return if (keystore.containsAlias(KEYSTORE_ALIAS)) loadKeystoreKeyPair(keystore)
        else generateKeystoreKeyPair()
    }

    private fun getPreferenceKeyPair(): KeyPair  {
        // The AES key is fetched or created even when nothing is stored yet, because a new private
        // key has to be encrypted with it.
        val aesKey = getOrCreateAesKey()

        // All three entries must be present. A partial set leads to a fresh pair that overwrites
        // whatever was stored.
        return if (hasStoredKeys()) {
            // These entries hold Base64 text written by storeKeys.
            val encryptedPrivateKey = Base64.decode(sharedPreferences.getString(SP_NOTIFICATION_KEYS_PRIVATE_KEY, null))
            val publicKeyBytes = Base64.decode(sharedPreferences.getString(SP_NOTIFICATION_KEYS_PUBLIC_KEY, null))
            val iv = Base64.decode(sharedPreferences.getString(SP_IV, null))

            // Decrypt the private key with AES-GCM and reconstruct the key pair
            val privateKeyBytes = aesDataCryptor.decryptGcm(aesKey, encryptedPrivateKey, iv)
            // The public key bytes are X.509 and the private key bytes are PKCS#8, as produced by
            // encoded when the pair was generated.
            val publicKey = EllipticCurves.getEcPublicKey(publicKeyBytes)
            val privateKey = EllipticCurves.getEcPrivateKey(privateKeyBytes)
            KeyPair(publicKey, privateKey)
        } else {
            val generatedKeyPair = generateSoftwareKeyPair()

            // Encrypt the private key with AES-GCM before storing — plaintext never touches disk
            val privateKeyEncrypted = generatedKeyPair.private.encoded
            // The cipher picks the IV here; it is stored with the cipher text so the read path can
            // pass it back.
            val encryptedData = aesDataCryptor.encryptGcm(aesKey, privateKeyEncrypted)
            val encryptedKeys = encryptedData.cipherText
            val publicKey = generatedKeyPair.public.encoded

            storeKeys(encryptedKeys, publicKey,encryptedData.iv)
            generatedKeyPair
        }
    }

    private fun hasStoredKeys() =
        sharedPreferences.contains(SP_NOTIFICATION_KEYS_PRIVATE_KEY) &&
                sharedPreferences.contains(SP_NOTIFICATION_KEYS_PUBLIC_KEY) &&
                sharedPreferences.contains(SP_IV)

    private fun storeKeys(encryptedPrivateKey: ByteArray, publicKey: ByteArray, iv: ByteArray) {
        // apply() writes asynchronously; the generated pair is returned right away without waiting
        // for the write.
        sharedPreferences.edit().apply {
            putString(SP_NOTIFICATION_KEYS_PRIVATE_KEY, Base64.encode(encryptedPrivateKey))
            putString(SP_NOTIFICATION_KEYS_PUBLIC_KEY, Base64.encode(publicKey))
            putString(SP_IV, Base64.encode(iv))
            apply()
        }
    }

    companion object {
        /** Generates an EC key pair in Android Keystore. */
        private fun generateKeystoreKeyPair(): KeyPair {
            val keyPairGenerator = KeyPairGenerator.getInstance("EC", PROVIDER)
            keyPairGenerator.initialize(
                KeyGenParameterSpec.Builder(
                    KEYSTORE_ALIAS,
                    KeyProperties.PURPOSE_AGREE_KEY
                ).setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1")).build()
            )
            return keyPairGenerator.generateKeyPair()
        }

        private fun loadKeystoreKeyPair(keystore: KeyStore): KeyPair {
            // Keystore entries take no password, hence null.
            val privateKey = keystore.getKey(KEYSTORE_ALIAS, null) as PrivateKey
            // The public key is read from the certificate Keystore stores alongside the pair.
            val publicKey = keystore.getCertificate(KEYSTORE_ALIAS).publicKey
            return KeyPair(publicKey, privateKey)
        }

        /** Generates an AES key inside Android Keystore to encrypt/decrypt the at-rest private key. */
        private fun generateAesKey(): SecretKey {
            val keyGenerator = KeyGenerator.getInstance("AES", PROVIDER)
            val keyGenSpec = KeyGenParameterSpec.Builder(
                KEYSTORE_AES_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            keyGenerator.init(keyGenSpec.build())
            return keyGenerator.generateKey()
        }

        /** Generates an EC key pair in software. */
        private fun generateSoftwareKeyPair(): KeyPair {
            return EngineFactory.KEY_PAIR_GENERATOR.getInstance("EC").apply {
                initialize(EllipticCurves.getNistP256Params())
            }.generateKeyPair()
        }

        /**
         * Retrieves or creates the AES-GCM key in Android Keystore that encrypts the
         * private key at rest.
         */
        private fun getOrCreateAesKey(): SecretKey {
            val keystore = KeyStore.getInstance(PROVIDER).apply { load(null) }
            return if (keystore.containsAlias(KEYSTORE_AES_ALIAS))
                // The existing key is reused so the stored private key stays decryptable across
                // launches. Without this alias, the stored entries cannot be decrypted.
                keystore.getKey(KEYSTORE_AES_ALIAS, null) as SecretKey
            else generateAesKey()
        }

        private const val PROVIDER = "AndroidKeyStore"
        private const val KEYSTORE_ALIAS = "NOTIFICATION_KEYSTORE"
        private const val KEYSTORE_AES_ALIAS = "NOTIFICATION_AES_KEYSTORE_ALIAS"
        private const val SP_NOTIFICATION_KEYS_PRIVATE_KEY = "NOTIFICATION_SHARED_PREFERENCES_EC_PRIVATE_KEY"
        private const val SP_NOTIFICATION_KEYS_PUBLIC_KEY = "NOTIFICATION_SHARED_PREFERENCES_EC_PUBLIC_KEY"
        private const val SP_IV = "NOTIFICATION_SHARED_PREFERENCES_AES_IV"
    }
}

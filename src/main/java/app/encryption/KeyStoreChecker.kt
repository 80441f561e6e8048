/*
 * Reports whether the secret key stored under alias "main" in the Android keystore lives inside
 * secure hardware. checkKeyStorage loads the keystore, fetches that key, asks an AndroidKeyStore
 * AES factory for its KeyInfo and maps isInsideSecureHardware to a status. A missing or non-secret
 * key, or an unreadable spec, yields CantFindKey, and a true skipCheck returns SkippingCheck
 * first.
 */
package app.encryption

import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties

import java.security.KeyStore
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec

import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

class KeyStoreChecker(private val skipCheck: Boolean) {
  fun checkKeyStorage(): StorageStatus {
    if (skipCheck) return StorageStatus.SkippingCheck
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    // The keystore must be loaded before getKey, and AndroidKeyStore takes no input stream.
    keyStore.load(null)
    // A missing "main" alias makes getKey return null, which is reported as a missing key
    // status.
    val secretKey = keyStore.getKey("main", null) as? SecretKey ?: return StorageStatus.CantFindKey
    val factory = SecretKeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    val keySpec: KeySpec
    try {
      keySpec = factory.getKeySpec(
        secretKey,
        KeyInfo::class.java
      )
    } catch (e: InvalidKeySpecException) {
      return StorageStatus.CantFindKey
    }
    if (keySpec !is KeyInfo) return StorageStatus.CantFindKey
    return if (keySpec.isInsideSecureHardware) StorageStatus.InSecureStorage else StorageStatus.NotInSecureStorage
  }

  enum class StorageStatus {
    SkippingCheck, InSecureStorage, NotInSecureStorage, CantFindKey
  }
}

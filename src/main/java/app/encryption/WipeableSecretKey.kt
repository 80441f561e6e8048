/*
 * A SecretKeySpec whose destroy falls back when the inherited one throws: it reflectively
 * overwrites SecretKeySpec's "key" array with 0xCC bytes, and if that also fails the error is only
 * logged.
 */
package app.encryption

import java.util.Arrays

import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

class WipeableSecretKey(key: ByteArray, algorithm: String) : SecretKeySpec(key, algorithm) {
  override fun destroy() {
    try {
      super.destroy()
    } catch (e: Exception) {
      // Fall back to overwriting the stored key bytes through reflection
      try {
        val field = SecretKeySpec::class.java.getDeclaredField("key")
        field.isAccessible = true
        Arrays.fill(field.get(this) as ByteArray, 0xCC.toByte())
      } catch (e: Exception) {
        Timber.e(e, "Can't clear stored key")
      }
    }
  }
}

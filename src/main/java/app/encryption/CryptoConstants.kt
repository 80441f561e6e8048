/*
 * Shared UTF-8 charset and bits-per-byte count for encryption code.
 */
package app.encryption

import java.nio.charset.Charset

object CryptoConstants {
  val charset: Charset = Charset.forName("UTF-8")
  const val BITS_PER_BYTE = 8
}

package app.crypto2

/**
 * Derives key bytes from a password, or null when derivation fails.
 */
interface KeyDerivator {
    suspend fun deriveKey(password: CharArray): ByteArray?
}

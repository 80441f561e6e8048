package app.crypto2

import app.encryption.EncryptionService
import app.util2.measureBlockMillis
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class IterationCalibrator(
    private val repository: EncryptionService,
) {
    /**
     * Times five PBKDF2 runs of 10,000 iterations and scales the count so that one
     * derivation takes about 300 ms. Slow devices (over 270 ms on average) keep 10,000.
     */
    private fun calibrateIterations(): Int {
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val password = CharArray(6)
        val generator = SecureRandom.getInstance("SHA1PRNG")
        val salt = ByteArray(32)
        generator.nextBytes(salt)
        var duration = LongArray(5) { index ->
            measureBlockMillis("testing PBKDF2 speed - run $index") {
                val javaSpec = PBEKeySpec(password, salt, 10_000, 256)
                val f = keyFactory.generateSecret(javaSpec)
                f.encoded
            }
        }.average()
        if (duration > 270) return 10_000
        duration /= 300
        return (10_000 / duration).toInt()
    }

    // Calibrates and stores the iteration count only if none is stored yet.
    suspend fun ensureIterations() {
        if (repository.clearKeys() == null) {
            repository.getKeyByVersion(calibrateIterations())
        }
    }

    companion object
}

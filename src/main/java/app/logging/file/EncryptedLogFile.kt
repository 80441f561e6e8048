package app.logging.file

import java.io.IOException
import java.io.OutputStream
import java.security.SecureRandom
import java.util.logging.FileHandler
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class EncryptedLogFile(
    pattern: String,
    limit: Int,
    count: Int,
    append: Boolean,
    private val secretKey: SecretKey
) {
    /**
     * secretKey is a constructor property, so it is set before this handler's constructor opens
     * the first file.
     */
    val handler: FileHandler = CipherFileHandler(pattern, limit, count, append)

    private inner class CipherFileHandler @Throws(IOException::class) constructor(
        pattern: String, limit: Int, count: Int, append: Boolean
    ) : FileHandler(pattern, limit, count, append) {
        // Called for every file the handler opens; each file gets a fresh cipher under the same key
        // and a new random IV, written as the file's first 16 bytes, ahead of the ciphertext.
        override fun setOutputStream(out: OutputStream?) {
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val ivspec = IvParameterSpec(iv)

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivspec)
            out?.write(iv)

            val cos = CipherOutputStream(out, cipher)

            super.setOutputStream(cos)
        }
    }

    companion object
}

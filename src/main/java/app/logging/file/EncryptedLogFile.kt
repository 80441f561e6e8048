package app.logging.file

import java.io.IOException
import java.io.OutputStream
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
    private val secretKey: SecretKey,
    private val iv: ByteArray
) {
    /**
     * secretKey and iv are constructor properties, so they are set before this handler's
     * constructor opens the first file.
     */
    val handler: FileHandler = CipherFileHandler(pattern, limit, count, append)

    private inner class CipherFileHandler @Throws(IOException::class) constructor(
        pattern: String, limit: Int, count: Int, append: Boolean
    ) : FileHandler(pattern, limit, count, append) {
        // Called for every file the handler opens; each file gets a fresh cipher starting from the
        // same key and IV.
        override fun setOutputStream(out: OutputStream?) {
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val ivspec = IvParameterSpec(iv)

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivspec)

            val cos = CipherOutputStream(out, cipher)

            super.setOutputStream(cos)
        }
    }

    companion object
}

/*
 * Checks a file by decrypting it and streaming all of its plaintext into a discarding sink on the
 * IO dispatcher. A padding or authentication-tag failure is logged and returns false. Any other
 * exception propagates, and a null decrypt stream counts as success.
 */
package app.keystore

import app.crypto2.Cryptor2
import java.io.File
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.blackholeSink
import okio.buffer
import timber.log.Timber

/*
The purpose of this file is to open an encrypted file and verify its integrity
 */
class EncryptedFileReader(
    private val cryptor: Cryptor2
) {

    suspend fun verifyFile(file: File): Boolean = withContext(Dispatchers.IO) {
        var success = true
        try {
            cryptor.decrypt(file)?.buffer()?.use { it.readAll(blackholeSink()) }
        } catch (e: Exception) {
            when (e) {
                is BadPaddingException -> success = false
                is AEADBadTagException -> success = false
                else -> throw e
            }
            Timber.e("FILE INTEGRITY CHECK FAIL")
        }
        success
    }
}

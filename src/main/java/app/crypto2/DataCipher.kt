/*
 * Combines key management with AES-GCM encryption for files, streams and strings. Byte-array and
 * stream calls pass straight to the wrapped cryptor. The file and string methods add key handling
 * and a storage layout: a file holds the IV followed by the ciphertext, and a string holds the hex
 * IV, a colon, then the hex ciphertext. encryptGcm and decryptGcm use the platform Cipher API
 * directly.
 */
package app.crypto2

import app.encryption.CryptoConstants
import app.security.KeyManager
import app.util.asCharSequence
import app.util.hexToBytes
import app.util.toHexChars
import java.io.File
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.buffer
import okio.source
import timber.log.Timber

class DataCipher(private val keyManager: KeyManager, private val cryptor: Cryptor) : Cryptor2, Cryptor {
    override suspend fun encrypt(dataSource: BufferedSource, dataSink: BufferedSink, keyAlias: String) {
        // The key is stored under this alias, and decrypt(File) loads it by the file name. A round
        // trip therefore needs the alias to equal that name.
        val mdk: SecretKey = keyManager.createAndStoreKey(keyAlias)
        val result = encryptStream(dataSource.inputStream(), mdk)
        val inputStream = result.data
        val iv = result.iv
        inputStream.source().use {
            // The IV is written first so decrypt(File) can read it back as a fixed-size prefix
            // before the ciphertext.
            dataSink.write(iv)
            dataSink.writeAll(it)
            dataSink.flush()
            dataSink.close()
        }
    }

    override fun encrypt(data: ByteArray, key: SecretKey, iv: ByteArray?): Cryptor.ProcessResult {
        return this.cryptor.encrypt(data, key, iv)
    }

    override fun decrypt(data: ByteArray, key: SecretKey, iv: ByteArray): ByteArray {
        return this.cryptor.decrypt(data, key, iv)
    }

    override fun decryptStream(data: InputStream, key: SecretKey, iv: ByteArray): InputStream {
        return this.cryptor.decryptStream(data, key, iv)
    }

    override fun encryptStream(data: InputStream, key: SecretKey, iv: ByteArray?): Cryptor.EncryptionStreamResult {
        return this.cryptor.encryptStream(data, key, iv)
    }

    fun decryptGcm(key: SecretKey, message: ByteArray, initializationVector: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val gcmSpec = GCMParameterSpec(128, initializationVector)
        // Mode 2 is Cipher.DECRYPT_MODE. doFinal checks the 128-bit tag at the end of the message
        // and throws if it does not match.
        cipher.init(2, key, gcmSpec)
        return cipher.doFinal(message)
    }

    fun encryptGcm(key: SecretKey, message: ByteArray, initializationVector: ByteArray? = null): AesCipherIv {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        if (initializationVector != null) {
            val gcmSpec = GCMParameterSpec(128, initializationVector)
            cipher.init(1, key, gcmSpec)
        } else {
            // Without an IV the provider picks one, which is read back from cipher.iv below.
            cipher.init(1, key)
        }

        val cipherText = cipher.doFinal(message)
        val iv = cipher.iv
        return AesCipherIv(cipherText, iv.copyOf())
    }

    override suspend fun decrypt(encryptedFile: File): Source? {
        val key = try {
            this.keyManager.loadKey(encryptedFile.name)
        } catch (e: java.lang.Exception) {
            // A missing or unwrappable key means the file cannot be decrypted and is reported as
            // null. Other failures propagate.
            when (e) {
                is NoSuchElementException,
                is KeyManager.KeyNotFoundException,
                is KeyManager.KeyUnwrapException -> return null
                else -> throw e
            }
        }
        val buffer = encryptedFile.source()

        val buf = Buffer()
        // expecting 12 bytes
        val ivSize = 12
        // This is a single read of up to 12 bytes. A shorter result is treated as a malformed
        // file.
        val N = buffer.read(buf, ivSize.toLong())

        return if (N == ivSize.toLong()) {
            val iv = buf.readByteArray()
            try {
                // The rest of the file streams through decryption. On failure the source is closed
                // here, because no caller ever receives it.
                decryptStream(buffer.buffer().inputStream(), key, iv).source()
            } catch (e: Exception) {
                buffer.close()
                throw e
            }
        } else {
            Timber.e("wrong IV size for file ${encryptedFile.name}")
            buffer.close()
            null
        }
    }

    override suspend fun encrypt(plain: String): String {
        val key = keyManager.createMdkKey()
        val (data, iv) = encrypt(plain.toByteArray(CryptoConstants.charset), key)
        return "${iv.toHexChars().asCharSequence()}:${data.toHexChars().asCharSequence()}"
    }

    override suspend fun decrypt(s: String): String {
        val splits = s.split(':')
        // Anything other than exactly one colon-separated pair is rejected. The part before the
        // colon is the IV and the part after it is the ciphertext.
        return if (splits.size == 2) {
            val key: SecretKey = keyManager.loadMdkKey()
            val plainData = decrypt(splits[1].hexToBytes(), key, splits[0].hexToBytes())
            String(plainData, CryptoConstants.charset)
        } else {
            throw java.lang.IllegalArgumentException()
        }
    }

    companion object {
        const val DEFAULT_SIZE: Int = 8
    }
}

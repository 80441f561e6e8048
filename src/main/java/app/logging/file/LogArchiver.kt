package app.logging.file

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import app.encryption.KeyHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import okio.buffer
import okio.sink
import okio.source
import org.apache.commons.codec.binary.Base64OutputStream
import timber.log.Timber

class LogArchiver(private val context: Context, private val repository: KeyHolder) {
    private val directory = File(context.filesDir, "logs_files").apply {
        mkdirs()
        mkdir()
    }

    private val logsDirectory = File(context.filesDir, "logs_files")

    fun exportAsString(): String {
        // Sized for ten 1 MiB log files plus 1 MiB; the stream grows past this when needed.
        val byteArrayOutputStream = ByteArrayOutputStream(11 * 1024 * 1024) //10MB + 1MB buffer
        // Line length 0 writes the Base64 text as one unbroken line.
        val base64 = Base64OutputStream(byteArrayOutputStream, true, 0, null)
        compressLogsTo(base64)

        // Read only after compressLogsTo, whose zip stream closes the Base64 stream and so flushes
        // its last characters.
        val logString = byteArrayOutputStream.toString("UTF-8")
        return logString
    }

    /**
     * Closes the given stream when done and returns it. IO errors are logged, not thrown, so the
     * output may hold a partial archive.
     */
    fun compressLogsTo(output: OutputStream): OutputStream {
        val key = this.key
        val cipher: Cipher = Cipher.getInstance("AES/CTR/NoPadding")


        try {
            ZipOutputStream(output).use { zipStream ->
                directory.listFiles { _: File, name: String? -> isLogFile(name) }
                    ?.forEach { textFile -> writeEncryptedEntry(cipher, key, textFile, zipStream) }
            }
        } catch (e: IOException) {
            Timber.e(e, "Can't compress log files")
        }
        return output
    }

    fun initFileLogging() {
        directory.mkdirs()
        try {
            val tree = createFileTree("file")
            Timber.plant(tree)
        } catch (e: Exception) {
            Timber.e(e, "Can't init file logging")
        }
    }

    /**
     * With name "file" this writes file0.log to file9.log, up to 1 MiB each; append false
     * overwrites them at each start.
     */
    fun createFileTree(name: String): FileLogTree {
        return FileLogTree.LogFileBuilder()
            .setFileName("$name%g.log")
            .setDirectory(directory)
            .setMaxFileSize(1024 * 1024)
            .setMaxFiles(10)
            .setLevel(Log.DEBUG)
            .setEncryption(key)
            .setAppend(false)
            .build()
    }

    /**
     * Returns the secret key from the android keystore, or generates a new one if it doesn't exist
     */
    private val key: SecretKey
        get() {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")

            keyStore.load(null)
            if (!keyStore.containsAlias(KEY_NAME)) {
                createKey()
            }
            try {
                return keyStore.getKey(KEY_NAME, null) as SecretKey
            } catch (e: GeneralSecurityException) {
                Timber.e(e, "cant get key from keystore")
            }
            return keyStore.getKey(KEY_NAME, null) as SecretKey
        }

    private fun createKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
        )

        keyStore.load(null)

        // Set the alias of the entry in Android KeyStore where the key will appear
        // and the constrains (purposes) in the constructor of the Builder
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CTR)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build()
        // Randomized encryption is not required, so the keystore accepts the IV the caller
        // supplies.
        keyGenerator.init(keyGenParameterSpec)
        keyGenerator.generateKey()
    }

    companion object {
        private const val KEY_NAME = "debug_file_key"

        /**
         * Case-insensitive: file0.log matches, while FileHandler's file0.log.lck lock file does
         * not.
         */
        private fun isLogFile(name: String?): Boolean {
            return name != null && name.endsWith(".log", true)
        }

        //We use straming encryption instead of block encryption (no padding or block block size limitations).
        private fun writeEncryptedEntry(
            cipher: Cipher,
            key: SecretKey,
            file: File,
            zipStream: ZipOutputStream
        ) {
            zipStream.putNextEntry(ZipEntry(file.name))

            // CTR decryption applies the same keystream as encryption, so with the writer's key
            // and the IV that heads the file each entry holds readable log text. Re-initialising
            // restarts the counter per file; a file shorter than its IV holds no text.
            file.source().buffer().use {
                if (it.request(16)) {
                    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(it.readByteArray(16)))
                    // Left unclosed, since closing it would close the zip stream and end the archive.
                    val encStream = CipherOutputStream(zipStream, cipher)
                    it.readAll(encStream.sink())
                }
            }
            zipStream.closeEntry()

        }
    }
}

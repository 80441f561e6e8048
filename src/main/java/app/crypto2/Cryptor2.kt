package app.crypto2

import java.io.File
import okio.BufferedSink
import okio.BufferedSource
import okio.Source

/**
 * Encrypts files under their own stored keys and strings under the master data key.
 */
interface Cryptor2 {
    suspend fun encrypt(dataSource: BufferedSource, dataSink: BufferedSink, keyAlias: String)

    suspend fun decrypt(encryptedFile: File): Source?

    suspend fun encrypt(plain: String): String

    suspend fun decrypt(s: String): String
}

/*
 * Background task that opens an encrypted file, with an optional password, and wraps the outcome
 * in Either. It loads the key stored under the file's name and wraps the file and the key's raw
 * bytes in an encrypted source. It then hands that source and the password to kf.r_2.h.
 */
package ch.velsator.boardroom.feature.fileviewer

import android.content.Context
import ch.velsator.boardroom.core.exception.Failure
import app.coroutines.CoroutineRunner
import document.EncryptedDocumentSource
import java.io.File
import javax.crypto.SecretKey
import app.security.KeyManager
import app.state.Either
import timber.log.Timber

class DecryptedDocumentLoader(
    private val context: Context,
    private val dataKeyManager: KeyManager
) : CoroutineRunner<DecryptedDocumentLoader.Params, Either<Failure, kf.p_2>>() {

    data class Params(val file: File, val password: String?)

    override suspend fun runTask(params: Params): Either<Failure, kf.p_2> {
        return try {
            // If the stored key is not a SecretKey, this cast throws, and the catch below returns
            // the error as a failure instead of rethrowing it.
            val key = dataKeyManager.loadKey(params.file.name) as SecretKey
            val source = EncryptedDocumentSource(params.file, key.encoded)
            val request = kf.d_2(source, params.password)
            Either.Success(kf.r_2.h(context, request))
        } catch (e: Exception) {
            Timber.e(e, "Exception during loading pdf file")
            Either.Failure(Failure.ExceptionFailure(e))
        }
    }
}

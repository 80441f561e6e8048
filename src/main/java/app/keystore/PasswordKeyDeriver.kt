package app.keystore

import app.coroutines.CoroutineRunner
import app.crypto2.AndroidKeystoreCryptor
import app.crypto2.KeyDerivator
import app.encryption.CertificateFailure
import dagger.Lazy
import app.security.MdkStorage
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure

class PasswordKeyDeriver(
    private val keyDerivator: KeyDerivator,
    private val generateAppKey: Lazy<*>,
    private val mdkStorage: MdkStorage
) : CoroutineRunner<Any, Any>() {

    public override suspend fun runTask(task: Any): Any {
        // The cast throws ClassCastException if the task is not a CharArray.
        return deriveAndStoreKey(task as CharArray)
    }

    /** PIN set-up calls the deriver as a function: runs the task off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(pin: CharArray): Either<Failure, Boolean> = runBlocking(pin) as Either<Failure, Boolean>

    suspend fun deriveAndStoreKey(task: CharArray): Either<Any, Boolean> {
        val derived = keyDerivator.deriveKey(task)
        return if (derived != null) {
            // The cast throws if the provider returns a cryptor of any other type.
            val data = (generateAppKey.get() as AndroidKeystoreCryptor).encrypt(derived)
            // Only the first 32 bytes of the encrypted key are staged
            val mdkBytes = data.copyOf(32)
            // copyOf pads with zero bytes when the ciphertext is shorter, so 32 bytes are always
            // staged.
            mdkStorage.stageKey(mdkBytes)
            Either.Success(true)
        } else {
            // A null derivation stages nothing.
            Either.Failure(CertificateFailure.INSTANCE)
        }
    }
}

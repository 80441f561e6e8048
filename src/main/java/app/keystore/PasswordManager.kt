package app.keystore

import app.coroutines.SuspendTask
import app.crypto2.CipherFactory
import app.crypto2.Cryptor
import app.crypto2.Cryptor2
import app.encryption.CertificateFailure
import app.encryption.EncryptionService
import app.security.KeyManager
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import app.util.toHexChars
import timber.log.Timber

/**
 * PasswordManager is responsible for managing password securely within
 * application. It is responsible for the creation, verification, and retrieval
 * of password
 *
 * @property dataCryptor Responsible for encrypting and decrypting passwords.
 * @property repository Responsible for persisting and retrieving the encrypted password
 * @property cipherFactory Responsible for generating random bytes for password creation
 */

class PasswordManager(private val dataCryptor: Cryptor2,
                      private val repository: EncryptionService,
                      private val cipherFactory: CipherFactory):SuspendTask() {

    private var cachedPassword:String? = null

    override suspend fun execute(): Either<Any, PasswordStatus> {

        // The cache wins over repository.sync(). Null from both means no password exists, so a new
        // one is created.
        var key = cachedPassword
        if (key==null){
            key = repository.sync()
        }

        return if (key != null) {
            try {
                val result = dataCryptor.decrypt(key)
                // A blank decryption is handled like a corrupt password: the key is regenerated
                // and the call fails.
                if (!result.isBlank()){
                    // The cache is set only by the creation branch, so this runs only after a
                    // password was created here.
                    cachedPassword?.let {repository.encryptText(it) }
                    repository.loadKey()
                    Either.Success(PasswordStatus.VERIFIED)
                }else{
                    clearPassword()
                }
            } catch (e: Throwable) {
                // Only cryptor and unwrap errors reset the password. Anything else is logged and
                // rethrown.
                if (e is Cryptor.CryptorException ||
                    e is KeyManager.KeyUnwrapException ){
                    clearPassword()
                }
                else {
                    Timber.e(e, "Exception during testing password")
                    throw e
                }
            }
        } else {
            val randomPassword = cipherFactory.randomBytes(30).toHexChars().toString()
            key = dataCryptor.encrypt(randomPassword)
            // The cache holds the ciphertext, so the next call decrypts and verifies it.
            cachedPassword = key
            repository.loadKey()
            Either.Success(PasswordStatus.CREATED)
        }
    }

    /** PIN set-up calls the test as a function: runs it off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Either<Failure, PasswordStatus> = runInDefaultScope() as Either<Failure, PasswordStatus>

    private suspend fun clearPassword():Either<Any, PasswordStatus>{
        repository.generateKey()
        // Clearing the cache makes the next call fall back to the repository.
        cachedPassword = null
        return Either.Failure(CertificateFailure.INSTANCE)
    }

    enum class PasswordStatus { CREATED, VERIFIED }

}

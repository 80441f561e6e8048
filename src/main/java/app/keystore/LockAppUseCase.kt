/*
 * Promotes a staged key and starts the session when a key is staged; otherwise it returns a key
 * store failure.
 */
package app.keystore

import app.coroutines.SuspendTask
import app.encryption.KeyStoreFailure
import app.security.MdkStorage
import app.session.SessionManager
import app.state.Either

class LockAppUseCase(
    private val mdkInMemoryStorage: MdkStorage,
    private val appLock: SessionManager
) : SuspendTask() {
    override suspend fun execute(): Either<Any, Unit> {
        // With no staged key, neither the key storage nor the session state is changed.
        return if (mdkInMemoryStorage.stagedMdkKey != null) {
            mdkInMemoryStorage.promoteStagedKey()
            appLock.markSessionStarted()
            Either.Success(Unit)
        } else {
            Either.Failure(KeyStoreFailure.INSTANCE)
        }
    }
}

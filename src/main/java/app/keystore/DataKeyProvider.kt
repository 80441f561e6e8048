/*
 * Keeps a key manager and secure storage together with a mutex, but defines no operations here.
 */
package app.keystore

import app.encryption.SecureStorage
import app.security.KeyManager
import kotlinx.coroutines.sync.Mutex

class DataKeyProvider constructor(
    private val dataKeyManager: KeyManager,
    private val encryptionRepository: SecureStorage
) {

    private val mutex = Mutex()

    companion object

}

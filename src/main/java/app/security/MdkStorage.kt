/*
 * Holds a staged and an active key: stageKey sets the staged one, and promoteStagedKey copies it
 * to active and completes keyDeferred, resuming coroutines that await it.
 */
package app.security

import app.encryption.WipeableSecretKey
import javax.crypto.SecretKey
import kotlinx.coroutines.CompletableDeferred

class MdkStorage {
    val keyDeferred = CompletableDeferred<SecretKey>()

    private var stagedKey: SecretKey? = null
    var activeKey: SecretKey? = null
        private set

    // staged key, promoted to the active key by promoteStagedKey()
    val stagedMdkKey: SecretKey?
        get() = stagedKey

    fun promoteStagedKey() {
        val key = stagedKey
        // With nothing staged, activeKey becomes null and keyDeferred stays pending; once
        // completed, the deferred keeps its first key on later promotions.
        activeKey = key
        if (key != null) {
            keyDeferred.complete(key)
        }
    }

    fun stageKey(value: ByteArray) {
        stagedKey = WipeableSecretKey(value, "AES")
    }
}

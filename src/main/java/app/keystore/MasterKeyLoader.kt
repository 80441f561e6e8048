/*
 * Derives a 64-byte master key by encrypting the key material from AndroidKeyManager with the AES
 * key awaited from MdkStorage under a fixed nonce. The result is truncated or zero-padded to 64
 * bytes.
 */
package app.keystore

import app.crypto2.Cryptor
import app.security.MdkStorage
import app.util.hexToBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MasterKeyLoader(
    private val androidKeyManager: AndroidKeyManager,
    private val mdkStorage: MdkStorage,
    private val cryptor: Cryptor
) {

    suspend fun loadMasterKey() : ByteArray {
        val mkMaterial = androidKeyManager.loadKey()
        val mdkAesKey = withContext(Dispatchers.IO) { mdkStorage.keyDeferred.await() }
        val nonce = "f49a29f8335e34137dd76333".hexToBytes()
        return cryptor.encrypt(mkMaterial, mdkAesKey, nonce).resultData.copyOf(64)
    }
}

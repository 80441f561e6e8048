/*
 * Wires PasswordManager to a DataCipher built from KeyManager over MdkStorage and an
 * AppSessionStore in shared preferences. Its SecureStorage stores nothing and always loads null.
 * With a staged PIN key, the first execute creates the check value and reports CREATED, and a
 * second reports VERIFIED. A fresh manager with the same key staged again also verifies. One with
 * a random key fails with CertificateFailure, after which the session store holds 1.
 */
package app.keystore

import android.content.Context
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.encryption.CertificateFailure
import app.encryption.SecureStorage
import app.security.KeyManager
import app.security.MdkStorage
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import app.state.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.random.Random

/** Checking the PIN: the key staged from the PIN must open the stored check value; a wrong one counts a failed try. */
@RunWith(RobolectricTestRunner::class)
class PasswordManagerTest {

    @Test
    fun setUpThenRightPinVerifiesAndWrongPinFails() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        val store = AppSessionStore(prefs, EndpointStore(prefs))
        val mdk = MdkStorage()
        val keys = KeyManager(mdk, store, object : SecureStorage {
            override suspend fun store(str: String, bArr: ByteArray) = Unit
            override suspend fun load(str: String): ByteArray? = null
        }, CipherFactory())
        val cipher = DataCipher(keys, CipherCryptor(CipherFactory()))
        // The key is random on every run, so no result depends on a fixed key value.
        val pinKey = Random.nextBytes(32)

        mdk.stageKey(pinKey)
        val setUp = PasswordManager(cipher, store, CipherFactory())
        assertEquals(Either.Success(PasswordManager.PasswordStatus.CREATED), setUp.execute())
        // Once the check value exists, the same manager verifies against it instead of creating it
        // again.
        assertEquals(Either.Success(PasswordManager.PasswordStatus.VERIFIED), setUp.execute())

        mdk.stageKey(pinKey)
        assertEquals(Either.Success(PasswordManager.PasswordStatus.VERIFIED), PasswordManager(cipher, store, CipherFactory()).execute())

        mdk.stageKey(Random.nextBytes(32))
        // Another random 32-byte key cannot open the check value, so this attempt counts as a
        // failed try.
        assertEquals(Either.Failure(CertificateFailure.INSTANCE), PasswordManager(cipher, store, CipherFactory()).execute())
        // The session store's first value is 1 after the single wrong key.
        assertEquals(1, store.getSession().first())
    }
}

/*
 * Builds the encryption chain by hand: MdkStorage with a random 32-byte key promoted, KeyManager
 * over session preferences and an in-memory key store, and DataCipher over KeyManager.
 * DocumentStorage then writes 5000 random bytes through that chain. EncryptedDocumentSource is
 * opened on the same file with the key KeyManager holds under the file's name. Its size and ranged
 * reads are then compared with the plain bytes, and a whole decrypt by DataCipher is compared as
 * well.
 */
package document

import android.content.Context
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.document.storage.DocumentStorage
import app.encryption.SecureStorage
import app.security.KeyManager
import app.security.MdkStorage
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.random.Random

/** A downloaded document, stored encrypted by DocumentStorage and DataCipher, is read back in ranges for the viewer. */
@RunWith(RobolectricTestRunner::class)
class EncryptedDocumentSourceTest {

    @Test
    fun readsAnyRangeOfTheFileThatDataCipherWrote() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)
        val mdk = MdkStorage().apply { stageKey(Random.nextBytes(32)); promoteStagedKey() }
        val keys = KeyManager(mdk, AppSessionStore(prefs, EndpointStore(prefs)), InMemoryStorage(), CipherFactory())
        val cipher = DataCipher(keys, CipherCryptor(CipherFactory()))
        val plain = Random.nextBytes(5000)
        val storage = DocumentStorage(cipher, EndpointStore(prefs), context)
        val file = storage.getDocumentFile("0f8fad5b-d9cb-469f-a165-70867728950e")
        storage.writeDocument(file, Buffer().write(plain))
        // The file's name must give back the id it was created for.
        assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e", storage.extractDocumentId(file))

        // The key is looked up by the file's name, which is the name the write stored it under.
        val source = EncryptedDocumentSource(file, keys.loadKey(file.name).encoded)

        // size is the plain length, 5000, whatever the encrypted file's length is.
        assertEquals(5000L, source.size)
        // read takes a length and then an offset: read(1234, 1000) must equal plain bytes 1000 up
        // to but not including 2234.
        assertArrayEquals(plain.copyOfRange(1000, 2234), source.read(1234, 1000))
        // Only 50 bytes remain after offset 4950, so a request for 100 must stop at the end and
        // give exactly those 50.
        assertArrayEquals(plain.copyOfRange(4950, 5000), source.read(100, 4950))
        // As a cross-check, DataCipher must decrypt the whole file to the same 5000 bytes.
        assertArrayEquals(plain, cipher.decrypt(file)!!.buffer().readByteArray())
    }

    /** The key store's part that KeyManager uses, in memory. */
    private class InMemoryStorage : SecureStorage {
        /**
         * Names map to bytes. store overwrites an earlier value, and load gives null for a name
         * never stored.
         */
        private val keys = HashMap<String, ByteArray>()
        override suspend fun store(str: String, bArr: ByteArray) { keys[str] = bArr }
        override suspend fun load(str: String): ByteArray? = keys[str]
    }
}

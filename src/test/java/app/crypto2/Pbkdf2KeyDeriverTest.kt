/*
 * Checks that Pbkdf2KeyDeriver, reading its inputs from AppSessionStore, gives a 32-byte key that
 * repeats for the same PIN and changes for another. IterationCalibrator.ensureIterations runs
 * first so the store holds the rounds. A second deriver over new store objects on the same
 * preferences must give equal bytes, so the salt and rounds come from preferences, not from the
 * instance.
 */
package app.crypto2

import android.content.Context
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The PIN becomes the key that unlocks the app: the same PIN always gives the same key. */
@RunWith(RobolectricTestRunner::class)
class Pbkdf2KeyDeriverTest {

    @Test
    fun samePinGivesTheSameKeyWithTheStoredSaltAndRounds() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        val store = AppSessionStore(prefs, EndpointStore(prefs))
        IterationCalibrator(store).ensureIterations()
        val deriver = Pbkdf2KeyDeriver(store)

        val key = deriver.deriveKey("1234".toCharArray())!!
        assertEquals(32, key.size)
        assertArrayEquals(key, Pbkdf2KeyDeriver(AppSessionStore(prefs, EndpointStore(prefs))).deriveKey("1234".toCharArray()))
        assertFalse(key.contentEquals(deriver.deriveKey("1235".toCharArray())))
    }
}

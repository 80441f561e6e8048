/*
 * Builds a PinEntryViewModel from real key, password and session classes over one
 * SharedPreferences file named session. Its secure storage keeps nothing, and its event tracker
 * records into a list. lockScreen first sets up PIN 480317 the way setup leaves it, so every test
 * starts with a created and verified check value. Tests feed PINs through handlePin, then poll the
 * main looper with idleUntil. Results arrive asynchronously through the view model's flows and
 * LiveData, the session store and the tracker.
 */
package ch.velsator.boardroom.feature.encryption

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.auth2.AuthStateManager
import app.biometric.BiometricAvailability
import app.biometric.BiometricDelegate
import app.crypto2.AndroidKeystoreCryptor
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.crypto2.IterationCalibrator
import app.crypto2.Pbkdf2KeyDeriver
import app.encryption.CertificateFailure
import app.encryption.PreferencesKeyHolder
import app.encryption.SecureStorage
import app.keystore.LockAppUseCase
import app.keystore.PasswordKeyDeriver
import app.keystore.PasswordManager
import app.schedulers.DefaultSchedulerProvider
import app.security.AppWiper
import app.security.KeyManager
import app.security.MdkStorage
import app.session.SessionManager
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.state.Either
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SoftwareKeyStore

/** Unlocking with the PIN: a wrong one counts down the attempts left, the right one unlocks, the third wrong one in a row wipes. */
@RunWith(RobolectricTestRunner::class)
class PinEntryViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    private val store = AppSessionStore(prefs, EndpointStore(prefs))
    private val mdk = MdkStorage()
    /**
     * store ignores its bytes and load always answers null.
     */
    private val keys = KeyManager(mdk, store, object : SecureStorage {
        override suspend fun store(str: String, bArr: ByteArray) = Unit
        override suspend fun load(str: String): ByteArray? = null
    }, CipherFactory())
    private val deriver = PasswordKeyDeriver(Pbkdf2KeyDeriver(store), { AndroidKeystoreCryptor(PreferencesKeyHolder(prefs), CipherFactory()) }, mdk)
    private val passwords = PasswordManager(DataCipher(keys, CipherCryptor(CipherFactory())), store, CipherFactory())
    /**
     * The same SessionManager goes to the AppWiper and the LockAppUseCase given to the view model,
     * so its sessionState shows what the wipe did.
     */
    private val sessions = SessionManager(mdk, DefaultSchedulerProvider.INSTANCE)
    /**
     * Events may be tracked from any thread, so every read and write of this list locks it.
     */
    private val tracked = mutableListOf<EventTracker.Event>()

    /** The PIN 480317 set up as PinSetupViewModel leaves it, then the lock screen's view model as its factory builds it. */
    private fun lockScreen(): PinEntryViewModel {
        // runBlocking finishes the whole setup before the view model exists: iterations
        // calibrated, the key derived from the PIN, then the check value made.
        runBlocking {
            IterationCalibrator(store).ensureIterations()
            deriver.runBlocking("480317".toCharArray())
            // Entered and confirmed: the check value is made, then verified and stored.
            val setUp = PasswordManager(DataCipher(keys, CipherCryptor(CipherFactory())), store, CipherFactory())
            // execute is called twice in a row: the first call must report CREATED and the second
            // VERIFIED, as after entry and then confirmation.
            assertEquals(Either.Success(PasswordManager.PasswordStatus.CREATED), setUp.execute())
            assertEquals(Either.Success(PasswordManager.PasswordStatus.VERIFIED), setUp.execute())
        }
        // The CompletableDeferred passed in is already completed with Unit.
        return PinEntryViewModel(store, deriver, passwords, AppWiper(context, prefs, prefs, sessions), LockAppUseCase(mdk, sessions),
            AuthStateManager(SetupStore(prefs), store), BiometricDelegate(BiometricAvailability(prefs, context)),
            object : EventTracker { override fun track(event: EventTracker.Event) { synchronized(tracked) { tracked += event } } },
            CompletableDeferred(Unit), prefs, DefaultSchedulerProvider.INSTANCE, SavedStateHandle())
    }

    /**
     * Polls for up to 20 s: each round idles the main looper and sleeps 5 ms so background work
     * can post back. The final assertTrue fails the test if done is still false at the deadline.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * The last value eventsFlow replays, or null if it has replayed none; after one wrong PIN it
     * reads 2.
     */
    private fun PinEntryViewModel.attemptsLeft() = (eventsFlow as SharedFlow<Int?>).replayCache.lastOrNull()

    @Test
    fun wrongPinCountsDownAndTheRightOneUnlocks() = SoftwareKeyStore.use {
        val viewModel = lockScreen()

        viewModel.handlePin("111111".toCharArray())
        // One wrong entry out of the three allowed leaves 2.
        idleUntil { viewModel.attemptsLeft() == 2 }
        // The wrong PIN also emits a CertificateFailure on the events flow.
        assertEquals(CertificateFailure.INSTANCE, runBlocking { viewModel.getEvents().first() }.getValue())

        viewModel.handlePin("480317".toCharArray())
        idleUntil { viewModel.pinLiveData.value != null }
        assertEquals(PinEntryViewModel.PinEvent.PIN_CONFIRMED, viewModel.pinLiveData.value!!.getValue())
        // The correct PIN leaves a key active in the shared MdkStorage.
        assertNotNull(mdk.activeKey)
        idleUntil { synchronized(tracked) { tracked.any { it is EventTracker.Event.PasscodeCorrectEvent } } }
    }

    @Test
    fun thirdWrongPinInARowWipesTheApp() = SoftwareKeyStore.use {
        val viewModel = lockScreen()

        // Each round waits until the session store reads the round number plus one (1, 2, then 3)
        // before entering the next PIN, so the wrong entries are counted one at a time.
        repeat(3) { viewModel.handlePin("111111".toCharArray()); idleUntil { runBlocking { store.getSession().first() } == it + 1 } }
        idleUntil { synchronized(tracked) { EventTracker.Event.PasscodeErasedContentEvent in tracked } }
        // The wipe expires the session of the manager shared with the view model.
        assertEquals(SessionManager.SessionState.Expired, sessions.sessionState.value)
    }
}

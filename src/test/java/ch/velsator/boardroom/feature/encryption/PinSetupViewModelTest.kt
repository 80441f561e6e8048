/*
 * Builds a PinSetupViewModel from real key-derivation, password and lock classes sharing one
 * MdkStorage and one SharedPreferences file, then drives it through handlePin. A weak PIN must
 * come back as a KeyGenerationFailure event, with the step still CREATE_PIN and no key staged. A
 * good PIN moves the step to CONFIRM_PIN, and the same PIN entered again yields PIN_CREATED with a
 * key active. The asynchronous steps are awaited by polling the main looper.
 */
package ch.velsator.boardroom.feature.encryption

import android.content.Context
import android.os.Looper
import app.crypto2.AndroidKeystoreCryptor
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.crypto2.IterationCalibrator
import app.crypto2.Pbkdf2KeyDeriver
import app.encryption.KeyGenerationFailure
import app.encryption.PreferencesKeyHolder
import app.encryption.SecureStorage
import app.keystore.LockAppUseCase
import app.keystore.PasswordKeyDeriver
import app.keystore.PasswordManager
import app.schedulers.DefaultSchedulerProvider
import app.security.KeyManager
import app.security.MdkStorage
import app.session.SessionManager
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import ch.velsator.boardroom.feature.encryption.usecases.PinQualityUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SoftwareKeyStore

/** Setting up the PIN: a weak PIN is refused before any key is made; a good one, entered twice, derives the key and unlocks. */
@RunWith(RobolectricTestRunner::class)
class PinSetupViewModelTest {

    @Test
    fun weakPinIsRefusedAndGoodPinEnteredTwiceUnlocks() = SoftwareKeyStore.use {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        val store = AppSessionStore(prefs, EndpointStore(prefs))
        // Iterations are calibrated before any key is derived from a PIN.
        runBlocking { IterationCalibrator(store).ensureIterations() }
        val mdk = MdkStorage()
        // store ignores its bytes and load always answers null.
        val keys = KeyManager(mdk, store, object : SecureStorage {
            override suspend fun store(str: String, bArr: ByteArray) = Unit
            override suspend fun load(str: String): ByteArray? = null
        }, CipherFactory())
        // One cryptor is built here, and the deriver's lambda returns that same instance on every
        // call.
        val cryptor = AndroidKeystoreCryptor(PreferencesKeyHolder(prefs), CipherFactory())
        val viewModel = PinSetupViewModel(
            PasswordKeyDeriver(Pbkdf2KeyDeriver(store), { cryptor }, mdk),
            PasswordManager(DataCipher(keys, CipherCryptor(CipherFactory())), store, CipherFactory()),
            PinQualityUseCase(),
            LockAppUseCase(mdk, SessionManager(mdk, DefaultSchedulerProvider.INSTANCE)),
            CompletableDeferred(Unit),
            DefaultSchedulerProvider.INSTANCE,
        )

        viewModel.handlePin("123456".toCharArray())
        // The refusal is read from the events flow straight away, without idling the looper first.
        assertEquals(KeyGenerationFailure.INSTANCE, runBlocking { viewModel.getEvents().first() }.getValue())
        // No staged key shows that the weak PIN was refused before any key was made.
        assertNull(mdk.stagedMdkKey)
        assertEquals(PinSetupViewModel.PinStep.CREATE_PIN, viewModel.pinStep.value)

        viewModel.handlePin("480317".toCharArray())
        // The first good entry is awaited until the step becomes CONFIRM_PIN; only then is the
        // same PIN entered a second time.
        idleUntil { viewModel.pinStep.value == PinSetupViewModel.PinStep.CONFIRM_PIN }
        viewModel.handlePin("480317".toCharArray())
        idleUntil { viewModel.pinEvents.value != null }
        assertEquals(PinSetupViewModel.PinEvent.PIN_CREATED, viewModel.pinEvents.value!!.getValue())
        assertNotNull(mdk.activeKey)
    }

    /**
     * Polls the main looper for up to 20 s, sleeping 5 ms between rounds, then checks done once
     * more.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assert(done())
    }
}

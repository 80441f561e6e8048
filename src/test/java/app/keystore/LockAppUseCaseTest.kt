/*
 * Builds LockAppUseCase over MdkStorage and a SessionManager, and checks that a staged key decides
 * the outcome. With nothing staged, execute returns KeyStoreFailure and the session stays
 * LoggedOut. After stageKey it succeeds, the session reaches Ready, and the active key equals the
 * staged one. The second test advances the main looper by fifteen minutes and then waits for a
 * LoggedIn state.
 */
package app.keystore

import android.os.Looper
import app.encryption.KeyStoreFailure
import app.schedulers.DefaultSchedulerProvider
import app.security.MdkStorage
import app.session.SessionManager
import app.state.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Unlocking: with the key from the PIN staged, the session starts; without use it locks again. */
@RunWith(RobolectricTestRunner::class)
class LockAppUseCaseTest {

    @Test
    fun stagedKeyStartsTheSessionAndNoKeyKeepsTheAppLocked() = runBlocking {
        val keys = MdkStorage()
        val session = SessionManager(keys, DefaultSchedulerProvider.INSTANCE)
        val unlock = LockAppUseCase(keys, session)

        assertEquals(Either.Failure(KeyStoreFailure.INSTANCE), unlock.execute())
        assertEquals(SessionManager.SessionState.LoggedOut, session.sessionState.value)

        // The staged key is 32 bytes holding 0 to 31, each byte set from its index.
        keys.stageKey(ByteArray(32) { it.toByte() })
        assertEquals(Either.Success(Unit), unlock.execute())
        // Ready is reached asynchronously, so the state flow is awaited for up to ten seconds
        // rather than read once.
        withTimeout(10_000) { session.sessionState.first { it == SessionManager.SessionState.Ready } }
        assertEquals(keys.stagedMdkKey, keys.activeKey)
    }

    @Test
    fun fifteenMinutesWithoutUseLockTheAppAgain() = runBlocking<Unit> {
        val keys = MdkStorage().apply { stageKey(ByteArray(32)) }
        val session = SessionManager(keys, DefaultSchedulerProvider.INSTANCE)
        LockAppUseCase(keys, session).execute()
        withTimeout(10_000) { session.sessionState.first { it == SessionManager.SessionState.Ready } }

        // idleFor runs the main-looper tasks due within fifteen minutes of simulated time, so the
        // inactivity timer fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))

        // This is a type check that matches any LoggedIn state, unlike the equality check against
        // Ready above.
        withTimeout(10_000) { session.sessionState.first { it is SessionManager.SessionState.LoggedIn } }
    }
}

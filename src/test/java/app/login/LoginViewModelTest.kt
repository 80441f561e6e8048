/*
 * Builds the login stack with a test browser, signs Alice in once and refreshes her as the app's
 * user. It then drives LoginViewModel, whose login results are answered by the browser as
 * whichever address signingIn holds. With no startLogin call here, the first attempt as Ben ends
 * in IdleState with an AuthenticationWrongUserLogged event. After signingIn switches to Alice,
 * startLogin leads to ResourceSuccess(true), an authorized auth state and a server session row for
 * u-alice.
 */
package app.login

import android.os.Looper
import app.auth.UserSetupSync
import app.state.IdleState
import app.state.Resource
import app.state.ResourceSuccess
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ServerSession
import testing.awaitWithMainLooper
import testing.browser
import testing.installBrowser
import testing.LoginStack
import java.util.Locale

/** Signing in again after the session ended: another user is refused, the same user carries on. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anotherUserIsRefusedAndTheSameUserSignsInAgain() = ServerSession().use { session ->
        installBrowser(context)
        val (setup, sessions, states, service, login) = LoginStack.of(context, session, "relogin")
        val users = UserSetupSync(service, setup, sessions, login)
        // Alice signed in before, and the app knows her as its user.
        awaitWithMainLooper {
            states.getState().await()
            login.performAuthorization(Locale.US) { it.token.complete(browser(it)) }
            users.refreshUser()
        }

        var signingIn = "ben@example.org"
        val viewModel = LoginViewModel(login, users, context)
        // take() yields each login result at most once, and a null is skipped, so one result never
        // completes its token twice.
        viewModel.loginResult.observeForever { once -> once.take()?.let { it.token.complete(browser(it, signingIn)) } }
        val states2 = mutableListOf<Resource>()
        // states2 records every loginState value in order, and its last element is the latest.
        viewModel.loginState.observeForever { states2 += it.getValue() }
        fun idleUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }

        // idleUntil never asserts by itself; if its ten seconds run out, the assertions after it
        // fail instead.
        idleUntil { states2.last() == IdleState.INSTANCE }
        assertEquals(Failure.AuthenticationWrongUserLogged, runBlocking { viewModel.getEvents().first() }.getValue())

        signingIn = "alice@example.org"
        viewModel.startLogin()
        idleUntil { states2.last() is ResourceSuccess }
        assertEquals(ResourceSuccess(true), states2.last())
        assertTrue(states.authState!!.isAuthorized)
        // The server's session row keyed by the app's access token must belong to u-alice, so the
        // token the app holds is Alice's.
        assertEquals("u-alice", session.server.rows("sessions").single { it["id"] == states.authState!!.accessToken }["user_id"])
    }
}

/*
 * Builds SetupViewModel from LoginStack's parts plus real sync and device-action objects, then
 * signs in, with each auth request answered by browser(). After the state reaches ResourceSuccess
 * and one PrimarySuccessfulEvent is tracked, restoreSession must complete. Only then are the
 * stored refresh token, profile id, user status and saved auth state checked. Finally the network
 * flow is switched to Disconnected, and the events are polled until a GeneralMessageFailure
 * carrying the general error text appears.
 */
package app.setup2

import android.os.Looper
import app.analytics.EventTracker
import app.auth.UserSetupSync
import app.auth.status.AuthStatus
import app.deviceactions.DeviceActionApi
import app.monitoring.SentrySetup
import app.network.NetworkState
import app.schedulers.DefaultSchedulerProvider
import app.security.MdkStorage
import app.session.SessionManager
import app.state.ResourceSuccess
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import device.actions.DeviceActionExecutor
import device.actions.DeviceActionProcessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ServerSession
import testing.browser
import testing.installBrowser
import testing.LoginStack

/** The sign-in screen: signing in through the server's form, the session set up from the signed-in user, the error when offline. */
@RunWith(RobolectricTestRunner::class)
class SetupViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper until done() holds or ten seconds pass. It returns quietly on timeout,
     * so the assertion after each call is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun signInThenTheSessionIsSetUpFromTheUser() = ServerSession().use { session ->
        installBrowser(context)
        // One LoginStack supplies the setup store, session store, auth states, service and login
        // that the parts below share, so a write by one is seen by the others.
        val (setup, sessions, states, service, login) = LoginStack.of(context, session, "setup")
        val schedulers = DefaultSchedulerProvider.INSTANCE
        val api = session.retrofit.create(DeviceActionApi::class.java)
        val tracked = mutableListOf<EventTracker.Event>()
        val network = MutableStateFlow<NetworkState>(NetworkState.Connected)
        val viewModel = SetupViewModel(UserSetupSync(service, setup, sessions, login),
            object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } }, context.resources, sessions,
            SentrySetup(null, setup), DeviceActionProcessor(api, DeviceActionExecutor(api, emptyMap()), states,
                SessionManager(MdkStorage(), schedulers), schedulers), login, network, sessions)
        // The screen hands each request to the browser, which answers with the server's redirect.
        viewModel.authRequests.observeForever { once -> once.take()?.let { it.token.complete(browser(it)) } }

        viewModel.signIn(context)
        idleUntil { viewModel.state.value is ResourceSuccess }
        assertEquals(ResourceSuccess(Unit), viewModel.state.value)
        assertEquals(listOf(EventTracker.Event.PrimarySuccessfulEvent), tracked)

        // The returned handle's isCompleted is polled, so the checks below run only after the
        // restore has finished.
        val restore = viewModel.restoreSession()
        idleUntil { restore.isCompleted }
        assertEquals("alice@example.org" to "u-alice", runBlocking { setup.refreshToken() to setup.getProfile() })
        assertEquals(AuthStatus.USER_LOGGED, sessions.getUser())
        // The signed-in state is kept for the next start.
        assertEquals(states.authState!!.jsonSerializeString(), runBlocking { setup.getVersion() })

        // Losing the connection shows the general error.
        network.value = NetworkState.Disconnected
        // Takes the first item getEvents yields at the moment of each call, waiting at most five
        // seconds, and unwraps it with getValue; calling it repeatedly lets the disconnect's
        // failure arrive.
        fun latest() = runBlocking { withTimeout(5_000) { viewModel.getEvents().first() } }.getValue()
        idleUntil { latest() is Failure.GeneralMessageFailure }
        val failure = latest() as Failure.GeneralMessageFailure
        assertEquals(context.getString(R.string.general_error), failure.message)
    }
}

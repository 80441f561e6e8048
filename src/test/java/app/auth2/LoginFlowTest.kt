/*
 * Signs alice in end to end against ServerSession's server: LoginFlow starts authorization, the
 * test browser answers it, and AppAuth's AuthorizationService exchanges the code for tokens held
 * by AuthStateManager. Both tests go through signIn. The first matches the access token to a row
 * of the server's sessions table. The second forces a refresh and checks that the new token also
 * belongs to alice.
 */
package app.auth2

import android.content.Context
import app.auth.AuthController
import app.di.providers.NetworkModule
import app.settings.storage.AppSessionStore
import app.settings.storage.DynamicHostStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.system.SystemInformation
import ch.velsator.boardroom.core.endpoint.Endpoint
import kotlinx.coroutines.sync.Mutex
import net.openid.appauth.AuthorizationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.awaitWithMainLooper
import testing.browser
import testing.installBrowser
import java.util.Locale

/** Sign-in through LoginFlow: the browser step answered by the stand-in's form, the code exchanged by AppAuth. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * One Mutex per test instance, handed to both LoginFlow and AuthStateRefresher so that sign-in
     * and refresh share a lock.
     */
    private val mutex = Mutex()

    /** Signs alice in through LoginFlow, as the sign-in screen does, and gives the app's auth state holder. */
    private fun signIn(session: ServerSession): AuthStateManager {
        installBrowser(context)
        val prefs = context.getSharedPreferences("login-test", Context.MODE_PRIVATE)
        val setup = SetupStore(prefs)
        // The app reaches the server through its own settings: endpoint DYNAMIC_HOST and the stored host.
        val endpoints = EndpointStore(prefs).apply { setEndpoint(Endpoint.DYNAMIC_HOST) }
        // The base URL comes from the same NetworkModule method the app uses, not from
        // session.retrofit, so the stored endpoint and host are what lead the flow to the test
        // server.
        val baseUrl = NetworkModule().provideBaseUrl(endpoints, DynamicHostStore(prefs).apply { setAddress(session.server.baseUrl()) })
        val states = AuthStateManager(setup, AppSessionStore(prefs, endpoints))
        // The state holder is loaded and awaited before the flow is built on it.
        awaitWithMainLooper { states.getState().await() }
        val flow = LoginFlow(AuthorizationService(context), mutex, baseUrl, states, SystemInformation(context),
            session.retrofit.create(BoardroomService::class.java), setup, CustomTabsBuilder(context), null, AuthRequestFactory())

        val result = awaitWithMainLooper {
            // The lambda plays the browser: the result of browser(authReq) completes authReq.token
            // for the flow.
            flow.performAuthorization(Locale.US) { authReq -> authReq.token.complete(browser(authReq)) }
        }
        assertEquals(AuthController.LoginResult.SUCCESS, result)
        return states
    }

    @Test
    fun signsInThroughTheServersFormAndAppAuthsTokenExchange() = ServerSession().use { session ->
        val states = signIn(session)

        assertTrue(states.authState!!.isAuthorized)
        // The access token must be the id of exactly one sessions row; single fails on zero or
        // several matches, and that row's user_id must be u-alice.
        assertEquals("u-alice", session.server.rows("sessions").single { it["id"] == states.authState!!.accessToken }["user_id"])
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = ServerSession().use { session ->
        val states = signIn(session)
        val first = states.authState!!.accessToken
        // The test expects this flag to make AuthStateRefresher fetch a new token rather than hand
        // back the current one.
        states.authState!!.needsTokenRefresh = true

        val refreshed = awaitWithMainLooper { AuthStateRefresher(AuthorizationService(context), states, mutex).refresh() }

        // A null or unchanged token fails the test; the new token must also map to alice's session
        // on the server.
        assertTrue(refreshed != null && refreshed != first)
        assertEquals("u-alice", session.server.rows("sessions").single { it["id"] == refreshed }["user_id"])
    }
}

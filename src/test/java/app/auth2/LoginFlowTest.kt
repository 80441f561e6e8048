package app.auth2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import app.auth.AuthController
import app.di.providers.NetworkModule
import app.settings.storage.AppSessionStore
import app.settings.storage.DynamicHostStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.system.SystemInformation
import ch.velsator.boardroom.core.endpoint.Endpoint
import kotlinx.coroutines.sync.Mutex
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.awaitWithMainLooper
import java.util.Locale

/** Sign-in through LoginFlow: the browser step answered by the stand-in's form, the code exchanged by AppAuth. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val context = RuntimeEnvironment.getApplication()

    private val mutex = Mutex()

    /** Signs alice in through LoginFlow, as the sign-in screen does, and gives the app's auth state holder. */
    private fun signIn(session: ServerSession): AuthStateManager {
        installBrowser()
        val prefs = context.getSharedPreferences("login-test", Context.MODE_PRIVATE)
        val setup = SetupStore(prefs)
        // The app reaches the server through its own settings: endpoint DYNAMIC_HOST and the stored host.
        val endpoints = EndpointStore(prefs).apply { setEndpoint(Endpoint.DYNAMIC_HOST) }
        val baseUrl = NetworkModule().provideBaseUrl(endpoints, DynamicHostStore(prefs).apply { setAddress(session.server.baseUrl()) })
        val states = AuthStateManager(setup, AppSessionStore(prefs, endpoints))
        awaitWithMainLooper { states.getState().await() }
        val flow = LoginFlow(AuthorizationService(context), mutex, baseUrl, states, SystemInformation(context),
            session.retrofit.create(BoardroomService::class.java), setup, CustomTabsBuilder(context), null, AuthRequestFactory())

        val result = awaitWithMainLooper {
            flow.performAuthorization(Locale.US) { authReq -> authReq.token.complete(browser(authReq)) }
        }
        assertEquals(AuthController.LoginResult.SUCCESS, result)
        return states
    }

    @Test
    fun signsInThroughTheServersFormAndAppAuthsTokenExchange() = ServerSession().use { session ->
        val states = signIn(session)

        assertTrue(states.authState!!.isAuthorized)
        assertEquals("u-alice", session.server.rows("sessions").single { it["id"] == states.authState!!.accessToken }["user_id"])
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = ServerSession().use { session ->
        val states = signIn(session)
        val first = states.authState!!.accessToken
        states.authState!!.needsTokenRefresh = true

        val refreshed = awaitWithMainLooper { AuthStateRefresher(AuthorizationService(context), states, mutex).refresh() }

        assertTrue(refreshed != null && refreshed != first)
        assertEquals("u-alice", session.server.rows("sessions").single { it["id"] == refreshed }["user_id"])
    }

    /** A browser for AppAuth to pick (Robolectric's device has none). */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            signatures = arrayOf(Signature(byteArrayOf(1)))
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** What the browser does: shows the server's form, posts alice's address, follows the redirect back. */
    private fun browser(authReq: AuthController.AuthRequest): android.content.Intent {
        val request = AuthorizationRequest.jsonDeserialize(authReq.authIntent.getStringExtra("authRequest")!!)
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val uri = request.toUri()
        val form = FormBody.Builder().apply {
            uri.queryParameterNames.forEach { add(it, uri.getQueryParameter(it)!!) }
            add("username", "alice@example.org")
        }.build()
        val location = http.newCall(Request.Builder().url(uri.buildUpon().clearQuery().build().toString()).post(form).build())
            .execute().use { it.header("Location")!! }
        return AuthorizationResponse.Builder(request).fromUri(Uri.parse(location)).build().toIntent()
    }
}

package testing

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.sync2.SyncAllWorkEnqueuer
import app.state.Either
import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The session's refresh token in the app's sign-in state (SignedInApp's is made up), so that the app's own refresh
 * succeeds: the sync and the server search refresh the session before they start.
 */
fun refreshableSignIn(session: ServerSession) {
    val refresh = session.server.rows("sessions").single { it["id"] == session.accessToken }["refresh_token"] as String
    val states = SignedInApp.graph("authStateManagerProvider")!!
    val field = states.javaClass.getDeclaredField("authState").apply { isAccessible = true }
    val request = (field.get(states) as AuthState).lastTokenResponse!!.request
    // The app's refresh takes the server and client from the sign-in's authorization response.
    val authorization = AuthorizationResponse.Builder(AuthorizationRequest.Builder(request.configuration, request.clientId,
        ResponseTypeValues.CODE, Uri.parse(ServerSession.REDIRECT_URI)).build()).setAuthorizationCode("code").build()
    field.set(states, AuthState(authorization, TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(session.accessToken)
        .setRefreshToken(refresh).setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null))
}

/**
 * The sync as the app starts it (inside SignedInApp.open): its whole chain of workers, run by a WorkManager that takes
 * the test for the app's own process, until all of them have finished.
 */
fun syncThroughTheApp(session: ServerSession) {
    refreshableSignIn(session)
    val context = RuntimeEnvironment.getApplication()
    val configuration = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    // The session's refresh answers on the main looper.
    assertEquals(Either.Success(Unit), awaitWithMainLooper { (SignedInApp.graph("remoteLoggerProvider") as SyncAllWorkEnqueuer).execute() })
    val work = WorkManager.getInstance(context)
    val finished = { work.getWorkInfosForUniqueWork("sync_room_task").get().run { isNotEmpty() && all { it.state.isFinished } } }
    val deadline = System.currentTimeMillis() + 20_000
    while (!finished() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(work.getWorkInfosForUniqueWork("sync_room_task").get().map { it.tags.first { tag -> '.' in tag } + " " + it.state }.toString(), finished())
    idle()
}

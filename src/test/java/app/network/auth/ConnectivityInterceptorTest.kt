/*
 * Adds ConnectivityInterceptor to a copy of the session's OkHttp client and builds a service from
 * it for AddQuickReactionUseCase. With Wi-Fi capabilities set, the first reaction succeeds. Once
 * the active network info is cleared, the next call fails as Failure.NetworkConnection and the
 * server's comment row gets no reaction.
 */
package app.network.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.NetworkMonitor
import app.schedulers.DefaultSchedulerProvider
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import reactions.AddQuickReactionUseCase
import reactions.SmartAction
import sync.api.service.BoardroomService
import testing.ServerSession

/** Without a network the app's calls fail at once as a lost connection, before reaching the server. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityInterceptorTest {

    @Test
    fun offlineCallFailsAsLostConnection() = ServerSession().use { session ->
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network Wi-Fi transport, so the monitor starts out connected.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // newBuilder copies the session's client settings and adds only the interceptor; the
        // session's own client is left unchanged.
        val client = (session.retrofit.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor(ConnectivityInterceptor(NetworkMonitor(connectivity, DefaultSchedulerProvider.INSTANCE))).build()
        // A Retrofit copy on the new client, so only this service's calls pass through the
        // interceptor.
        val useCase = AddQuickReactionUseCase(session.retrofit.newBuilder().client(client).build().create(BoardroomService::class.java), FailureMapper(session.moshi))

        assertEquals(Either.Success(Unit), runBlocking { useCase.addQuickReaction(SmartAction.Add, "c-cash-1", "ok") })

        // Clearing the active network info is what takes the monitor offline here.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = runBlocking { useCase.addQuickReaction(SmartAction.Add, "c-cash-2", "ok") } as Either.Failure
        assertTrue(offline.failureValue is Failure.NetworkConnection)
        // The server's row is read directly: c-cash-2's reactions map has no "ok" key, so the
        // request never reached the server.
        assertTrue("ok" !in session.server.rows("comments").first { it["id"] == "c-cash-2" }["reactions"] as Map<*, *>)
    }
}

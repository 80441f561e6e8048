package retry

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import sync.api.service.BoardroomService
import testing.ServerSession

/** A call marked @Retry that the server answers with 429 Too Many Requests is tried again as Retry-After says. */
@RunWith(RobolectricTestRunner::class)
class RetryCallAdapterTest {
    private var attempts = 0

    /** Answers the first [throttled] requests with 429 before they reach the server. */
    private fun service(session: ServerSession, throttled: Int, retryAfter: String?): BoardroomService {
        val throttling = Interceptor { chain ->
            if (attempts++ >= throttled) chain.proceed(chain.request())
            else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(429).message("Too Many Requests")
                .apply { retryAfter?.let { header("Retry-After", it) } }.body("".toResponseBody()).build()
        }
        val client = (session.retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(throttling).build()
        return session.retrofit.newBuilder().client(client).build().create(BoardroomService::class.java)
    }

    @Test
    fun throttledCallIsTriedAgainAndSucceeds() = ServerSession().use { session ->
        val rooms = runBlocking { service(session, throttled = 2, retryAfter = "0").getRooms() }
        assertEquals(3, attempts)
        assertEquals(setOf("r-board", "r-audit"), rooms.results!!.map { it.id }.toSet())
    }

    @Test
    fun givesUpWithoutRetryAfterOrAfterTheMethodsRetries() = ServerSession().use { session ->
        val once = runCatching { runBlocking { service(session, throttled = 99, retryAfter = null).getRooms() } }
        assertEquals(429, (once.exceptionOrNull() as HttpException).code())
        assertEquals(1, attempts)

        attempts = 0
        val exhausted = runCatching { runBlocking { service(session, throttled = 99, retryAfter = "0").getRooms() } }
        assertEquals(429, (exhausted.exceptionOrNull() as HttpException).code())
        assertEquals(6, attempts)
    }
}

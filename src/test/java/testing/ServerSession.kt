package testing

import app.auth.Refresher
import app.di.providers.NetworkModule
import app.json.value.JsonValue
import app.network.auth.AuthInterceptor
import app.network.auth.JsonAdapters
import com.squareup.moshi.Moshi
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * The server stand-in with a user signed in (plain code flow), and the app's Retrofit from
 * NetworkModule's provideMoshi, provideAuthInterceptor and provideRetrofit, on the server's address.
 * The server speaks HTTPS with a self-signed certificate, which this JVM trusts (see [trustServer]).
 */
class ServerSession(login: String = "alice@example.org") : AutoCloseable {
    val server: StubServer = StubServer.start(0)
    val moshi: Moshi = appMoshi()
    val accessToken: String = signIn(login)
    val retrofit: Retrofit = NetworkModule().run {
        val refresher = object : Refresher { override suspend fun refresh() = accessToken }
        provideRetrofit(moshi, OkHttpClient.Builder().addInterceptor(provideAuthInterceptor(refresher)).build(), server.baseUrl())
    }

    /** Signs a user of the seed in with the plain code flow and gives the access token. */
    fun signIn(login: String): String {
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val authorize = "${server.baseUrl()}iam/oidc/op/authorize/".toHttpUrl().newBuilder()
            .addQueryParameter("client_id", CLIENT_ID).addQueryParameter("redirect_uri", REDIRECT_URI)
            .addQueryParameter("response_type", "code").addQueryParameter("login_hint", login).build()
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        val code = location.substringAfter("code=").substringBefore('&')
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
            .add("client_id", CLIENT_ID).add("redirect_uri", REDIRECT_URI).build()
        val token = Request.Builder().url("${server.baseUrl()}iam/oidc/op/token/").post(form).build()
        return http.newCall(token).execute().use { JSONObject(it.body!!.string()).getString("access_token") }
    }

    /** The app's API client as another user of the seed ([login], signed in anew), to act beside the app's user. */
    fun retrofitAs(login: String): Retrofit {
        val token = signIn(login)
        return retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor(AuthInterceptor { token }).build()).build()
    }

    override fun close() = server.stop()

    companion object {
        init {
            trustServer()
        }

        /**
         * Makes this JVM's default trust store the stand-in's key store, before its first TLS
         * connection, so that OkHttp and AppAuth's HttpsURLConnection accept the server's certificate.
         */
        fun trustServer() {
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", StubServer.keyStore().toString())
                System.setProperty("javax.net.ssl.trustStorePassword", StubServer.KEY_STORE_PASSWORD)
            }
        }

        /** The Moshi that NetworkModule.provideMoshi builds, with JsonAdapters' adapter for user-state values. */
        fun appMoshi(): Moshi = NetworkModule().provideMoshi(mapOf(JsonValue::class.java to JsonAdapters().nullSafeAdapter()))

        const val CLIENT_ID = "example-android-client"
        const val REDIRECT_URI = "com.example.app://auth"
    }
}

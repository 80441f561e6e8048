package testing

import app.json.value.JsonValue
import app.network.auth.AuthInterceptor
import app.network.auth.JsonAdapters
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retry.RetryCallAdapterFactory
import stubserver.StubServer
import java.util.Date

/**
 * The server stand-in with a user signed in (plain code flow), and the app's Retrofit built as
 * NetworkModule's provideMoshi and provideRetrofit build it, with the app's AuthInterceptor.
 */
class ServerSession(login: String = "alice@example.org") : AutoCloseable {
    val server: StubServer = StubServer.start(0)
    val moshi: Moshi = appMoshi()
    val accessToken: String = signIn(login)
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RetryCallAdapterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor { accessToken }).build())
        .build()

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

    override fun close() = server.stop()

    companion object {
        /** The Moshi that NetworkModule.provideMoshi builds, with JsonAdapters' adapter for user-state values. */
        fun appMoshi(): Moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(JsonValue::class.java, JsonAdapters().nullSafeAdapter()).build()

        const val CLIENT_ID = "example-android-client"
        const val REDIRECT_URI = "com.example.app://auth"
    }
}

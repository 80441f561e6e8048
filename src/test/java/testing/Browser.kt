package testing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import app.auth.AuthController
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** A browser for AppAuth to pick and for web pages to open in (Robolectric's device has none). */
fun installBrowser(context: Context) {
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    val pm = shadowOf(context.packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = browser.packageName
        signatures = arrayOf(Signature(byteArrayOf(1)))
        applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
    })
    pm.addActivityIfNotPresent(browser)
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
    })
}

/** What the browser does: shows the server's form, posts the user's address (alice's unless given), follows the redirect back. */
fun browser(authReq: AuthController.AuthRequest, login: String = "alice@example.org"): Intent {
    val request = AuthorizationRequest.jsonDeserialize(authReq.authIntent.getStringExtra("authRequest")!!)
    val http = OkHttpClient.Builder().followRedirects(false).build()
    val uri = request.toUri()
    val form = FormBody.Builder().apply {
        uri.queryParameterNames.forEach { add(it, uri.getQueryParameter(it)!!) }
        add("username", login)
    }.build()
    val location = http.newCall(Request.Builder().url(uri.buildUpon().clearQuery().build().toString()).post(form).build())
        .execute().use { it.header("Location")!! }
    return AuthorizationResponse.Builder(request).fromUri(Uri.parse(location)).build().toIntent()
}

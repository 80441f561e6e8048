/*
 * Builds a chat WebView from an HTML asset. Initialization loads the user's profile and settings,
 * fills the asset's placeholders with the token and escaped user fields, and creates the WebView
 * on the main thread. awaitWebView starts that work on first use and suspends until the view
 * exists; detach drops the view and the host. The attached host handles back requests from the
 * page's JavaScript and launches file chooser intents, whose results return through
 * onActivityResult. Link taps inside the page go to the navigator instead of loading in place.
 */
package freshchat

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LanguageSettings
import kotlin.coroutines.CoroutineContext
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.ApiService
import app.freshchat.FreshchatUser
import app.supportpanel.SettingsLoader
import providers.SupportActionHandler
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale

class FreshchatWidget(
    private val activity: Activity,
    private val navigator: SupportActionHandler,
    private val setupRepository: ApiService,
    private val freshchatToken: String,
    private val userRepository: SettingsLoader,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : CoroutineScope {

    /**
     * Null until an initialization finishes, and null again after detach; awaitWebView checks for
     * null to decide whether to start one.
     */
    private var webViewDeferred: CompletableDeferred<WebView>? = null
    /**
     * Completes once, with the first loaded user or null when there is no profile. Later
     * initializations reuse that value, because complete does nothing on a deferred that has
     * already completed.
     */
    private var userDeferred: CompletableDeferred<FreshchatUser?> = CompletableDeferred()
    /**
     * The page's pending file request; each request is answered once, with URIs or null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Held weakly so the widget does not keep the host alive.
     */
    private var activityRef: WeakReference<FreshchatHost>? = null

    fun attachActivity(host: FreshchatHost) {
        activityRef = WeakReference(host)
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        // parseResult yields URIs, or null when the pick was cancelled or returned no data.
        // Clearing the field afterwards stops a later result from reaching a callback that was
        // already answered.
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(requestCode, data))
        filePathCallback = null
    }

    // Called from the widget's JavaScript through the "Android" interface.
    @JavascriptInterface
    fun onWidgetClosed() {
        // JavaScript interface methods run on a WebView background thread, so the host call is
        // moved to the main thread.
        launch {
            withContext(Dispatchers.Main) { activityRef?.get()?.onBackRequested() }
        }
    }

    fun detach() {
        webViewDeferred = null
        activityRef = null
        coroutineContext.cancel()
    }

    suspend fun awaitWebView(): WebView {
        // Joins the launched job rather than awaiting a value. If that job does not set the field,
        // checkNotNull throws.
        if (webViewDeferred == null) launchInitialization().join()
        return checkNotNull(webViewDeferred) { "reinitialize factory first" }.await()
    }

    fun launchInitialization() = launch {
        // A missing profile skips loading settings and leaves the user null.
        val user = setupRepository.getProfile()?.let { userRepository.loadSettings(it) }
        userDeferred.complete(user)
        val config = loadConfig()
        webViewDeferred = CompletableDeferred(buildHtml(config))
    }

    private suspend fun createWebView(html: String) = withContext(Dispatchers.Main) {
        WebView(activity).apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(this@FreshchatWidget, "Android")
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // When a request arrives while another is still open, the old one is answered
                    // with null first.
                    this@FreshchatWidget.filePathCallback?.onReceiveValue(null)
                    this@FreshchatWidget.filePathCallback = filePathCallback
                    return try {
                        activityRef?.get()?.launchIntent(fileChooserParams.createIntent())
                        true
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e, "Cannot find File Chooser activity")
                        // Dropping the callback and returning false tells the WebView that the
                        // callback will not be invoked.
                        this@FreshchatWidget.filePathCallback = null
                        false
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    // Every navigation is handed to the navigator, and returning true keeps the
                    // WebView on the widget page.
                    navigator.openWebPage(url)
                    return true
                }
            }
            // The base URL gives the inline HTML that origin for resolving relative URLs and for
            // same-origin rules.
            loadDataWithBaseURL(FreshChatUrl, html, "text/html", "UTF-8", "")
        }
    }

    private suspend fun loadTemplate() = withContext(Dispatchers.IO) {
        activity.assets.open(FreshchatAsset).bufferedReader().use { it.readText() }
    }

    private suspend fun buildHtml(config: Config) = createWebView(replacePlaceholders(config))

    private suspend fun loadConfig(): Config {
        val user = userDeferred.await()
        // The app language takes precedence, so a German setting gives "de". Otherwise the device
        // language is used, lowercased.
        val locale = LanguageSettings.currentLanguage()?.locale?.language?.lowercase(Locale.getDefault())
            ?: Locale.getDefault().language.lowercase(Locale.ROOT)
        // Without a user, the name fields fall back to Acme and User and the other fields become
        // empty strings.
        return Config(
            email = user?.email.orEmpty(),
            firstName = user?.firstName ?: "Acme",
            lastName = user?.lastName ?: "User",
            phone = user?.phone.orEmpty(),
            externalId = user?.id.orEmpty(),
            locale = locale,
        )
    }

    private suspend fun replacePlaceholders(config: Config) = loadTemplate()
        .replace("<placeholder_token>", freshchatToken)
        .replace("<placeholder_email>", jsString(config.email))
        .replace("<placeholder_firstName>", jsString(config.firstName))
        .replace("<placeholder_lastName>", jsString(config.lastName))
        .replace("<placeholder_phone>", jsString(config.phone))
        .replace("<placeholder_externalId>", jsString(config.externalId))
        .replace("<placeholder_locale>", jsString(config.locale))

    /**
     * The value as the inside of a quoted JavaScript string in the page's script: every character
     * but letters, digits, space and . @ _ - + is written as a \uXXXX escape, so quotes, backslashes,
     * line breaks and markup such as </script> stay part of the value.
     */
    private fun jsString(value: String) = buildString {
        for (c in value) {
            if (c.isLetterOrDigit() || c in " .@_-+") append(c)
            else append(String.format(Locale.ROOT, "\\u%04x", c.code))
        }
    }

    /**
     * Holds values already resolved by loadConfig, none of them null; each is escaped before it is
     * put into the page.
     */
    data class Config(
        val email: String,
        val firstName: String,
        val lastName: String,
        val phone: String,
        val externalId: String,
        val locale: String,
    )

    companion object {
        private const val FreshChatUrl = "https://wchat.freshchat.com"
        private const val FreshchatAsset = "freshchat.html"
    }
}

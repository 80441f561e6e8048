package app.system

import android.content.Context
import android.os.Build
import ch.velsator.boardroom.feature.auth.api.models.App
import ch.velsator.boardroom.feature.auth.api.models.Browser
import ch.velsator.boardroom.feature.auth.api.models.Device
import ch.velsator.boardroom.feature.auth.api.models.Os
import ch.velsator.boardroom.feature.auth.api.models.UserAgent
import ch.velsator.boardroom.feature.auth.api.models.UserAgentJsonAdapter
import com.squareup.moshi.Moshi

/**
 * What the app tells the server about itself and the device: the sign-in's user agent, the HTTP
 * description and the device name.
 */
class SystemInformation(private val context: Context) {

    private val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    private val appBuild: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()

    /** The [UserAgent] as JSON, sent with the sign-in request. */
    val userAgent: String
        get() = UserAgentJsonAdapter(Moshi.Builder().build()).toJson(
            UserAgent(
                app = App(context.applicationInfo.loadLabel(context.packageManager).toString(), "android", appVersion, appBuild),
                browser = Browser("Custom Tabs", Build.VERSION.RELEASE),
                device = Device(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE),
                os = Os("Android", Build.VERSION.RELEASE),
            )
        )

    /** The device name shown to the user among their devices. */
    fun getName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** One line for the HTTP User-Agent header, e.g. "boardroom/4.83 (Android 14; Google Pixel 8)". */
    fun describe(): String = "${context.packageName}/$appVersion (Android ${Build.VERSION.RELEASE}; ${getName()})"
}

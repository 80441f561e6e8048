package app.versioning

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

internal class FreshInstallChecker(
    private val context: Context,
) {

    /**
     * First installed check is necessary to distinguish a fresh install of the app
     * to the update of the app
     */
    fun isFreshInstall(): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // The two times are equal only while the app has never been updated.
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Cannot check if is it fresh install of app: $e")
            // On failure the app is treated as freshly installed, so no migrations run and the
            // current version is just recorded.
            true
        }
    }
}

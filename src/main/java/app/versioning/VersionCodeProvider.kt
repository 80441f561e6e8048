/*
 * Asks the package manager for this package's info and returns longVersionCode. A
 * NameNotFoundException is logged and yields INITIAL_VERSION_CODE instead.
 */
package app.versioning

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

/**
 * Reads the version code of the currently installed app
 */
internal class VersionCodeProvider(
    private val context: Context,
) {

    fun readVersionCode(): Long {
        return try {
            with(context) {
                packageManager.getPackageInfo(packageName, 0)
            }.longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Cannot check current version code: $e")
            INITIAL_VERSION_CODE
        }
    }

    companion object {
        /**
         * This value is also the default for the previous version code that VersionMigrator
         * stores.
         */
        const val INITIAL_VERSION_CODE = 128L
    }
}

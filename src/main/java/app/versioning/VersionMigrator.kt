package app.versioning

import android.content.SharedPreferences
import app.prefs2.LongPrefDelegate
import app.versioning.VersionCodeProvider.Companion.INITIAL_VERSION_CODE
import javax.inject.Provider
import timber.log.Timber

/**
 * This class is responsible for resolving problems connected with data migrations on App Update
 *
 * When app is Fresh-installed, it updates stored version code of previously installed app. That's all
 *
 * When Update is coming to the current instance of the app:
 * 1. Compares read value of [previousVersionCode] with current app's version code
 * 2. If migration has succeeded, set the new [previousVersionCode]
 */
internal class VersionMigrator(
    private val getCurrentVersionCode: VersionCodeProvider,
    private val sharedPreferences: SharedPreferences,
    private val isItFreshInstall: FreshInstallChecker,
    private val migrations: Map<Long, Provider<ElnoLorDataRepository>>
) {
    /**
     * Stores value of the last running version code of the app.
     *
     * Used to check:
     * 1. If there was any update of an app
     * 2. If yes, what are version codes of all changes
     * */
    private var previousVersionCode by LongPrefDelegate(sharedPreferences, INITIAL_VERSION_CODE)

    fun run() {
        val currentVersionCode = getCurrentVersionCode.readVersionCode()
        if (isItFreshInstall.isFreshInstall()) {
            // A fresh install has no older data to migrate, so the current version is only
            // recorded.
            previousVersionCode = currentVersionCode
        } else {
            migrateUpTo(currentVersionCode)
        }
    }

    /**
     * Advances one version at a time and saves the new value after each step, so an interrupted
     * run resumes where it stopped. A migration that throws leaves the saved value unchanged, so
     * it runs again on the next start. Versions without an entry are skipped. Example: saved 130,
     * current 132 runs the entries for 131 and then 132.
     */
    private fun migrateUpTo(currentVersionCode: Long) {
        while (previousVersionCode < currentVersionCode) {
            migrations[previousVersionCode + 1]?.get()?.let {
                Timber.i("running migration for version ${previousVersionCode + 1}")
                it.migrate()
            }
            previousVersionCode += 1
        }
    }
}

/*
 * Erases the app's local state: wipe() first expires the session, then either has the system clear
 * all user data or runs a step-by-step wipe. The step-by-step path cancels and prunes WorkManager
 * jobs, empties both preference stores, removes AndroidKeyStore entries, databases and app
 * directories, then restarts the process through ProcessPhoenix. Preference commits and directory
 * deletions go through clearOnFailure, which falls back to clearApplicationUserData when a step
 * fails twice.
 */
package app.security

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import app.session.SessionManager
import com.jakewharton.processphoenix.ProcessPhoenix
import java.security.KeyStore
import java.security.KeyStoreException
import timber.log.Timber

private const val SOFT_WIPE_PREF_KEY = "soft_wipe"

class AppWiper(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val sharedPrefs: SharedPreferences,
    private val appLock: SessionManager,
) {

    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    private fun wipeAll() {
        resetJobScheduler()
        clearOnFailure { sharedPreferences.edit().clear().commit() }
        clearOnFailure { sharedPrefs.edit().clear().commit() }
        // Written after both stores are cleared, since the clears would otherwise erase it; if the
        // run stops before the flag is removed, isSoftWipe() reads true afterwards.
        setSoftWipeFlag()
        deleteKeystoreAliases()
        context.databaseList().forEach { dbName -> context.deleteDatabase(dbName) }
        clearOnFailure { context.externalCacheDir?.deleteRecursively() }
        clearOnFailure { context.cacheDir.deleteRecursively() }
        clearOnFailure { context.filesDir.deleteRecursively() }
        clearOnFailure { context.codeCacheDir.deleteRecursively() }
        clearOnFailure { context.noBackupFilesDir.deleteRecursively() }
        // whatever could not be deleted now is removed when the process exits
        context.dataDir
            .takeIf { !it.deleteRecursively() }
            ?.walkTopDown()
            ?.forEach { it.deleteOnExit() }
        // Reached only after every deletion step has returned, so an interrupted wipe leaves the
        // flag set.
        clearSoftWipeFlag()
        restartProcess()
    }

    private fun resetJobScheduler() {
        WorkManager.getInstance(context)
            .also { it.cancelAllWork() }
            .also { it.pruneWork() }
    }

    private fun clearSoftWipeFlag() {
        sharedPreferences.edit().apply {
            remove(SOFT_WIPE_PREF_KEY)
            commit()
        }
    }

    private fun setSoftWipeFlag() {
        sharedPreferences.edit().apply {
            putBoolean(SOFT_WIPE_PREF_KEY, true)
            commit()
        }
    }

    fun isSoftWipe(): Boolean = sharedPreferences.getBoolean(SOFT_WIPE_PREF_KEY, false)

    private fun deleteKeystoreAliases() {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        // Each alias is deleted on its own; a KeyStoreException is logged and the loop goes on
        // with the next alias.
        ks.aliases()
            .iterator()
            .forEach { alias: String ->
                try {
                    ks.deleteEntry(alias)
                } catch (ex: KeyStoreException) {
                    Timber.e("can't delete $alias key")
                }
            }
    }

    private fun restartProcess() {
        ProcessPhoenix.triggerRebirth(context)
    }

    // Tries the block twice; if both attempts fail, all app data is cleared instead.
    private fun clearOnFailure(block: () -> Boolean?) {
        // The block runs a second time only when the first call returns false. A null result, as
        // when externalCacheDir is null, counts as done and never triggers the fallback. Example:
        // false then true leaves data alone; false then false clears all user data.
        if (block() == false && block() == false) {
            with(activityManager) {
                clearApplicationUserData()
            }
        }
    }

    fun wipe(sessionExpired: Boolean) {
        appLock.expireSession()
        if (sessionExpired) {
            // This path skips wipeAll, so neither the soft-wipe flag nor the process restart
            // applies.
            activityManager.clearApplicationUserData()
        } else {
            wipeAll()
        }
    }

    companion object
}

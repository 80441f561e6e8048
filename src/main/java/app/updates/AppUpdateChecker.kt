/*
 * Decides whether an update is needed by comparing a server-supplied minimum version code with the
 * installed one and with what Google Play offers, then launches Play's immediate update flow. Both
 * check methods fetch versions, pick one threshold and suspend on the shared lazily created Play
 * info task. startUpdateFlow relies on that task having succeeded, so a check should run first
 * unless an AppUpdateInfo is passed in.
 */
package app.updates

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppUpdateChecker(
  private val appUpdateManager: AppUpdateManager,
  private val getCurrentAppVersions: AppVersionsFetcher,
  private val getAppVersion: AppVersionProvider
) {

  companion object

  /**
   * Requests fresh info rather than the cached task, and relaunches the immediate flow only when
   * Play reports a developer-triggered update already in progress.
   */
  fun installWhenDownloaded(activity: Activity) {
    appUpdateManager.appUpdateInfo.addOnSuccessListener { result: AppUpdateInfo ->
      if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        startUpdateFlow(activity, result)
      }
    }
  }

  /**
   * Created once on first use; later checks and startUpdateFlow, unless given a fetched result,
   * reuse this same task and its result.
   */
  private val updateInfoTask by lazy { appUpdateManager.appUpdateInfo }

  suspend fun checkForUpdate(): Boolean {
    val versions = getCurrentAppVersions.fetchAppVersions()
    return checkUpdateAvailable(versions?.required)
  }

  suspend fun checkForForcedUpdate(): Boolean {
    val versions = getCurrentAppVersions.fetchAppVersions()
    return checkUpdateAvailable(versions?.recommended)
  }

  private suspend fun checkUpdateAvailable(minVersionCode: Long?): Boolean {
    // A missing threshold, including when fetching versions failed, means no update.
    minVersionCode ?: return false

    if (minVersionCode <= getAppVersion.getVersionCode()) {
      // no update needed. Skip google API call
      return false
    }

    // Bridges the cached task's callbacks into a suspension; each call adds new listeners, which
    // fire when the task completes, or at once if it already has.
    return suspendCoroutine { continuation ->
      updateInfoTask.addOnSuccessListener(
        FunctionSuccessListener { result: AppUpdateInfo ->
          val updateVersionAvailable = if (
            result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
          ) {
            val newVersionCode = result.availableVersionCode().toLong()

            // Example: installed 10, threshold 12. Play offering 12 or more gives true; 11 fails
            // the threshold check and 10 is not newer than installed, so both give false.
            val isVersionOnGoogleBehindInstalled = newVersionCode <= getAppVersion.getVersionCode()
            val isVersionGoogleBehindRequired = newVersionCode < minVersionCode
            !isVersionOnGoogleBehindInstalled && !isVersionGoogleBehindRequired
          } else {
            false
          }

          continuation.resume(updateVersionAvailable)
        }
      )

      updateInfoTask.addOnFailureListener(
        ContinuationFailureListener(continuation)
      )
    }
  }

  fun startUpdateFlow(activity: Activity, updateInfo: AppUpdateInfo? = null): Boolean {
    // Without an explicit info, the cached task must have completed successfully; if it is still
    // pending or has failed, this returns false.
    if (updateInfo == null && !updateInfoTask.isSuccessful) return false

    val isUpdateStarted = appUpdateManager.startUpdateFlowForResult(
      updateInfo ?: updateInfoTask.result,
      activity,
      AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
      // request code of the update flow result
      928192
    )

    return isUpdateStarted
  }

}

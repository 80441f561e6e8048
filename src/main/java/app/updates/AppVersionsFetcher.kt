/*
 * Fetches the Android version thresholds from the sync service, logging any exception and
 * returning null so callers see no update.
 */
package app.updates

import ch.velsator.boardroom.feature.updates.entity.Versions
import sync.api.service.SyncService
import timber.log.Timber

class AppVersionsFetcher(private val syncService: SyncService) {

  suspend fun fetchAppVersions(): Versions? = try {
    syncService.getNativeAppVersion().android
  } catch (e: Exception) {
    Timber.e(e, "can't obtain app versions from server")
    null
  }
}

/*
 * Reports whether minutes are available for a room. The MINUTES toggle must be on; then the first
 * value emitted by the deleteMeeting flow for that room decides the result.
 */
package app.minutes

import app.calsavo.SyncApi as MiriRaRepository
import app.featuretoggles.FeatureToggle as ToggleFeature
import app.featuretoggles.ToggleStore as ToggleRepository
import kotlinx.coroutines.flow.first

class MinutesAvailabilityChecker (private val miriRaRepository: MiriRaRepository, private val toggleRepository: ToggleRepository) {
  suspend fun isMinutesEnabled(roomId: String): Boolean {
    if (!toggleRepository.isToggleEnabled(ToggleFeature.MINUTES)) return false
    return miriRaRepository.deleteMeeting(roomId).first()
  }

}
